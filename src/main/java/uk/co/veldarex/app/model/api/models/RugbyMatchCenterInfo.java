/*
 * Mirrors a nested rugby match document that Gson reads into nested static classes: team line-ups
 * under "TeamDetails", match events under "Events", officials under "Officials", and match facts
 * under the top-level "@attributes" key. Each level is a wrapper whose single field holds a list
 * or an "@attributes" object, so callers walk from getter to getter, for example
 * getTeamDetails().getTeams().get(0).getGetPlayers() and then getGetRugbyPlayer() on each entry.
 * Every leaf value, scores and times included, is a String, and no class defines setters, so
 * values come only from parsing.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RugbyMatchCenterInfo {

  @SerializedName("TeamDetails")
  @Expose private TeamDetails teamDetails;
  @SerializedName("Events") @Expose private EventsEntity Events;
  @SerializedName("Officials") @Expose private OfficialsEntity Officials;
  @SerializedName("@attributes") @Expose private BasicMatchInfoEntity basicMatchInfo;

  public OfficialsEntity getOfficials() {
    return Officials;
  }

  public EventsEntity getEvents() {
    return Events;
  }

  public BasicMatchInfoEntity getBasicMatchInfo() {
    return basicMatchInfo;
  }

  public TeamDetails getTeamDetails() {
    return teamDetails;
  }

  public static class RugbyPlayer {
    @SerializedName("position") @Expose String position;
    @SerializedName("player_name") @Expose String playerName;

    public String getPlayerName() {
      return playerName;
    }

    public String getPosition() {
      return position;
    }
  }

  public static class Players {
    /**
     * This is a public field, so it can be read directly as well as through getGetRugbyPlayer.
     */
    @SerializedName("@attributes") @Expose public RugbyPlayer getRugbyPlayer;

    public RugbyPlayer getGetRugbyPlayer() {
      return getRugbyPlayer;
    }
  }

  public static class Team {
    /**
     * Holds the "Players" array for one team; it is null when the team object has no such key.
     */
    @SerializedName("Players") @Expose private List<Players> getPlayers;

    public List<Players> getGetPlayers() {
      return getPlayers;
    }
  }

  public static class TeamDetails {
    /**
     * Holds one entry per team, in the order the JSON array lists them. If the JSON gives a single
     * Team object instead of an array, Gson fails with a syntax error because it expects a list.
     */
    @SerializedName("Team") @Expose private List<Team> teams;

    public List<Team> getTeams() {
      return teams;
    }
  }

  /**
   * Holds one event's attributes. Minute, second and period arrive as strings, so sorting events
   * on them as text puts "10" before "9" unless they are parsed first.
   */
  public static class RugbyKeyEvents {
    @SerializedName("team_id") @Expose private String team_id;
    @SerializedName("second") @Expose private String second;
    @SerializedName("player_id") @Expose private String player_id;
    @SerializedName("period") @Expose private String period;
    @SerializedName("minute") @Expose private String minute;
    @SerializedName("type") @Expose private String type;

    public String getType() {
      return type;
    }

    public String getTeam_id() {
      return team_id;
    }

    public String getSecond() {
      return second;
    }

    public String getPlayer_id() {
      return player_id;
    }

    public String getPeriod() {
      return period;
    }

    public String getMinute() {
      return minute;
    }
  }

  public static class EventEntity {
    @SerializedName("@attributes") @Expose private RugbyKeyEvents KeyEvents;

    public RugbyKeyEvents getKeyEvents() {
      return KeyEvents;
    }
  }

  public static class EventsEntity {
    /**
     * Holds the events listed under the "Event" key; Gson leaves this null when "Events" has no
     * such key.
     */
    @SerializedName("Event") @Expose private List<EventEntity> Event;

    public List<EventEntity> getEvent() {
      return Event;
    }
  }

  /**
   * Reads the same official_name and role keys as OfficialInfo, plus id and country.
   */
  public static class KeyEventsEntity {
    @SerializedName("id") @Expose private String id;
    @SerializedName("country") @Expose private String country;
    @SerializedName("official_name") @Expose private String official_name;
    @SerializedName("role") @Expose private String role;

    public String getRole() {
      return role;
    }

    public String getOfficial_name() {
      return official_name;
    }

    public String getCountry() {
      return country;
    }

    public String getId() {
      return id;
    }
  }

  public static class BasicMatchInfoEntity {
    @SerializedName("venue_id") @Expose private String venue_id;
    @SerializedName("venue") @Expose private String venue;
    @SerializedName("timestamp") @Expose private String timestamp;
    @SerializedName("timer_timestamp") @Expose private String timer_timestamp;
    @SerializedName("timer_running") @Expose private String timer_running;
    @SerializedName("status") @Expose private String status;
    @SerializedName("season_id") @Expose private String season_id;
    @SerializedName("postmatch") @Expose private String postmatch;
    @SerializedName("period_second") @Expose private String period_second;
    @SerializedName("period_minute") @Expose private String period_minute;
    @SerializedName("live_scores") @Expose private String live_scores;
    @SerializedName("home_team_id") @Expose private String home_team_id;
    @SerializedName("home_team") @Expose private String home_team;
    /**
     * Scores are strings, so comparing a home_score of "9" with an away_score of "10" as text
     * ranks 9 higher; convert them with Integer.parseInt before comparing.
     */
    @SerializedName("home_score") @Expose private String home_score;
    @SerializedName("home_ht_score") @Expose private String home_ht_score;
    @SerializedName("game_date") @Expose private String game_date;
    @SerializedName("datetime") @Expose private String datetime;
    @SerializedName("comp_name") @Expose private String comp_name;
    @SerializedName("comp_id") @Expose private String comp_id;
    @SerializedName("away_team_id") @Expose private String away_team_id;
    @SerializedName("away_team") @Expose private String away_team;
    @SerializedName("away_score") @Expose private String away_score;
    @SerializedName("away_ht_score") @Expose private String away_ht_score;
    @SerializedName("attendance") @Expose private String attendance;
    @SerializedName("id") @Expose private String id;

    public String getVenue_id() {
      return venue_id;
    }

    public String getVenue() {
      return venue;
    }

    public String getTimestamp() {
      return timestamp;
    }

    public String getTimer_timestamp() {
      return timer_timestamp;
    }

    public String getTimer_running() {
      return timer_running;
    }

    public String getStatus() {
      return status;
    }

    public String getSeason_id() {
      return season_id;
    }

    public String getPostmatch() {
      return postmatch;
    }

    public String getPeriod_second() {
      return period_second;
    }

    public String getPeriod_minute() {
      return period_minute;
    }

    public String getLive_scores() {
      return live_scores;
    }

    public String getHome_team_id() {
      return home_team_id;
    }

    public String getHome_team() {
      return home_team;
    }

    public String getHome_score() {
      return home_score;
    }

    public String getHome_ht_score() {
      return home_ht_score;
    }

    public String getGame_date() {
      return game_date;
    }

    public String getDatetime() {
      return datetime;
    }

    public String getComp_name() {
      return comp_name;
    }

    public String getComp_id() {
      return comp_id;
    }

    public String getAway_team_id() {
      return away_team_id;
    }

    public String getAway_team() {
      return away_team;
    }

    public String getAway_score() {
      return away_score;
    }

    public String getAway_ht_score() {
      return away_ht_score;
    }

    public String getAttendance() {
      return attendance;
    }

    public String getId() {
      return id;
    }
  }

  public static class OfficialsEntity {
    /**
     * Holds one entry per official from the "Official" array.
     */
    @SerializedName("Official") @Expose private List<OfficialEntity> official;

    public List<OfficialEntity> getOfficial() {
      return official;
    }
  }

  public static class OfficialEntity {
    @SerializedName("@attributes") @Expose private OfficialInfo officialInfo;

    public OfficialInfo getOfficalInfo() {
      return officialInfo;
    }
  }

  /**
   * Public, so code outside RugbyMatchCenterInfo can name this type. Gson still fills it
   * through reflection.
   */
  public static class OfficialInfo {
    /**
     * A package-private field mapped from "official_name"; outside this package, getOfficalname is
     * the only way to read it.
     */
    @SerializedName("official_name") @Expose String officalname;
    @SerializedName("role") @Expose String role;

    public String getOfficalname() {
      return officalname;
    }

    public String getRole() {
      return role;
    }
  }
}
