/*
 * Builds a Realm-stored match record from API fixture objects. The constructor copies the id,
 * date, time, venue and competition name from the match info. From the live data it takes status,
 * period, attendance, officials, full- and half-time scores, and the card, goal, substitution and
 * line-up lists. The private add helpers turn each API element into its stored item type,
 * appending through the getters, so each list must exist before its helper runs. After
 * construction, the getters and the status checks read the stored values.
 */
package uk.co.veldarex.app.model.db.models;

import android.annotation.SuppressLint;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.api.models.fixtures.Card;
import uk.co.veldarex.app.model.api.models.fixtures.Contestant;
import uk.co.veldarex.app.model.api.models.fixtures.Ft;
import uk.co.veldarex.app.model.api.models.fixtures.Goal;
import uk.co.veldarex.app.model.api.models.fixtures.Ht;
import uk.co.veldarex.app.model.api.models.fixtures.LineUp;
import uk.co.veldarex.app.model.api.models.fixtures.LiveData;
import uk.co.veldarex.app.model.api.models.fixtures.MatchDetails;
import uk.co.veldarex.app.model.api.models.fixtures.MatchDetailsExtra;
import uk.co.veldarex.app.model.api.models.fixtures.MatchInfo;
import uk.co.veldarex.app.model.api.models.fixtures.MatchOfficial;
import uk.co.veldarex.app.model.api.models.fixtures.Match_;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.model.api.models.fixtures.Scores;
import uk.co.veldarex.app.model.api.models.fixtures.Substitute;
import uk.co.veldarex.app.model.api.models.fixtures.Venue;

public class MatchInfoItem extends RealmObject {

    public static final String FIELD_ID = "id";
    /**
     * Fallback key: a record built with a null match info keeps id "0", and every other field
     * stays null.
     */
    public static final String PK = "0";

    @PrimaryKey
    private String id;

    private Integer periodID;
    private String compName;
    private String date;
    private String time;
    private String longName;
    private RealmList<ContestantItem> contestants;
    private RealmList<CommentaryItem> messages;
    /**
     * Indexed so stored matches can be queried or sorted by time to kick-off. The constructor
     * fills it with whole seconds, not milliseconds: positive before kick-off, negative after.
     */
    @Index
    private Integer millisecondTilKickOff;
    private Integer fullTimeHomeScore;
    private Integer fullTimeAwayScore;
    private Integer halfTimeHomeScore;
    private Integer halfTimeAwayScore;
    private RealmList<SubsituteItem> subsituteItem;
    private RealmList<GoalItem> goalItem;
    private RealmList<CardItem> cardItem;
    private RealmList<LineUpItem> lineUpItems;
    private RealmList<MatchOfficalItem> matchOfficalItems;

    private String matchStatus;
    private String attendance;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public MatchInfoItem() {
    }

    public MatchInfoItem(MatchInfo matchInfo, LiveData liveData, Match_ opta) {

        // Set the primary key
        id = PK;

        // Everything below depends on match info; with none, only the fallback key is set.
        if (matchInfo != null) {
            id = matchInfo.getId();
            date = matchInfo.getDate();

            // An empty time is stored as "TBD", which the countdown check further down tests for.
            if (matchInfo.getTime().isEmpty()) {
                time = "TBD";
            } else {
                time = matchInfo.getTime();
            }

            // These two lists are created before their helpers run, because addContestants and
            // addMatchOfficials append through the getters and would fail on null.
            contestants = new RealmList<ContestantItem>();
            matchOfficalItems = new RealmList<MatchOfficalItem>();

            // The date is reshaped to fit the yyyy/MM/dd pattern below, e.g. a date of the form
            // yyyy-MM-ddZ becomes yyyy/MM/dd.
            String d = getDate();
            if (d.contains("Z")) {
                d = d.replace("Z", "");
            }
            if (d.contains("-")) {
                d = d.replace("-", "/");
            }

            // The stripped time is only used for the "TBD" test; the raw time goes to TimeUtils.
            String t = getTime();

            if (t.contains("Z")) {
                t = t.replace("Z", "");
            }

            // The countdown is only computed when a kick-off time is known.
            if (t != "TBD") {
                String dateAndTime = getDate() + " " + getTime();
                // TimeUtils receives the raw date and time, and its result is appended to the
                // reshaped date. Joda's parseDateTime throws IllegalArgumentException unless the
                // joined string matches yyyy/MM/dd HH:mm:ss exactly.
                String localDatetime = TimeUtils.getLocalMatchTime(dateAndTime);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss");
                DateTime dt = formatter.parseDateTime(d + " " + localDatetime);

                DateTime now = DateTime.now();
                // secondsBetween counts whole seconds from now to kick-off, e.g. a kick-off 90
                // minutes away gives 5400, and one 10 minutes past gives -600.
                Seconds seconds = Seconds.secondsBetween(now, dt);
                long milliseconds = seconds.getSeconds();
                setMillisecondTilKickOff(milliseconds);
            }

            addContestants(matchInfo.getContestant());

            Venue venue = matchInfo.getVenue();
            if (venue != null) {
                longName = venue.getLongName();
            }

            uk.co.veldarex.app.model.api.models.fixtures.Competition competition = matchInfo.getCompetition();
            if (competition != null) {
                compName = competition.getName();
            }

            // Each live-data section is guarded separately, so a partial feed still stores
            // whatever parts are present.
            if (liveData != null) {

                MatchDetails matchDetails = liveData.getMatchDetails();
                if (matchDetails != null) {

                    matchStatus = matchDetails.getMatchStatus();
                    periodID = matchDetails.getPeriodId();
                }

                MatchDetailsExtra extra = liveData.getMatchDetailsExtra();
                if (extra != null) {

                    attendance = extra.getAttendance();
                    addMatchOfficials(extra.getMatchOfficials());
                }

                if (matchDetails != null) {

                    Scores scores = matchDetails.getScores();

                    if (scores != null) {

                        // Full- and half-time scores are each set only when present, so they stay
                        // null before that period's score exists.
                        Ft ft = scores.getFt();
                        if (ft != null) {

                            setFullTimeHomeScore(ft.getHome());
                            fullTimeAwayScore = ft.getAway();
                        }

                        Ht ht = scores.getHt();
                        if (ht != null) {

                            halfTimeHomeScore = ht.getHome();
                            halfTimeAwayScore = ht.getAway();
                        }
                    }
                }

                // These event lists are only created when the feed supplies them, so their getters
                // return null rather than an empty list otherwise.
                if (liveData.getCards() != null) {
                    cardItem = new RealmList<CardItem>();
                    addCards(liveData.getCards());
                }
                if (liveData.getGoals() != null) {
                    goalItem = new RealmList<GoalItem>();
                    addGoals(liveData.getGoals());
                }

                if (liveData.getSubsitutes() != null) {
                    subsituteItem = new RealmList<SubsituteItem>();
                    addSubitutes(liveData.getSubsitutes());
                }

                if (liveData.getLineUp() != null) {
                    lineUpItems = new RealmList<LineUpItem>();
                    addLineUp(liveData.getLineUp());
                }
            }
        }
    }

    private void addSubitutes(List<Substitute> subsitutes) {
        if (subsitutes == null) {
            return;
        }

        for (Substitute subsitute : subsitutes) {
            getSubsituteItem().add(new SubsituteItem(subsitute));
        }
    }

    private void addContestants(List<Contestant> contestants) {
        if (contestants == null) {
            return;
        }

        for (Contestant contestant : contestants) {
            getContestants().add(new ContestantItem(contestant));
        }
    }

    private void addMessages(List<Messages> messages) {
        if (messages == null) {
            return;
        }

        for (Messages message : messages) {
            getMessages().add(new CommentaryItem(message));
        }
    }

    /**
     * Null entries are skipped; the list itself is not null-checked here, because the constructor
     * only calls this after checking it.
     */
    @SuppressLint("NewApi")
    private void addLineUp(List<LineUp> lineUps) {
        for (LineUp lineUp : lineUps) {

            if (lineUp != null) {
                getLineUpItems().add(new LineUpItem(lineUp));
            }
        }
    }

    private void addGoals(List<Goal> goals) {
        if (goals == null) {
            return;
        }

        for (Goal goal : goals) {
            getGoalItem().add(new GoalItem(goal));
        }

    }

    private void addMatchOfficials(List<MatchOfficial> matchOfficials) {
        if (matchOfficials == null) {
            return;
        }

        for (MatchOfficial matchOfficial : matchOfficials) {
            getMatchOfficalItems().add(new MatchOfficalItem(matchOfficial));
        }
    }

    private void addCards(List<Card> cards) {
        if (cards == null) {
            return;
        }

        for (Card card : cards) {
            getCardItem().add(new CardItem(card));
        }
    }


    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLongName() {
        return longName;
    }

    public RealmList<ContestantItem> getContestants() {
        return contestants;
    }

    public RealmList<CommentaryItem> getMessages() {
        return messages;
    }

    public Integer getMillisecondTilKickOff() {
        return millisecondTilKickOff;
    }

    /**
     * Returns the full-time home score.
     */
    public Integer getHome() {
        return fullTimeHomeScore;
    }

    /**
     * Returns the full-time away score.
     */
    public Integer getAway() {
        return fullTimeAwayScore;
    }


    public Integer getHalfTimeHomeScore() {
        return halfTimeHomeScore;
    }

    public Integer getHalfTimeAwayScore() {
        return halfTimeAwayScore;
    }

    /**
     * Values above Integer.MAX_VALUE are clamped, e.g. 3,000,000,000 is stored as 2,147,483,647.
     * Null clears the field. Values below Integer.MIN_VALUE are not clamped.
     */
    public void setMillisecondTilKickOff(Long mills) {
        if (mills != null) {

            if (mills > Integer.MAX_VALUE) {
                mills = Integer.MAX_VALUE + 0L;
                millisecondTilKickOff = mills.intValue();
            }

            millisecondTilKickOff = mills.intValue();
        } else {
            millisecondTilKickOff = null;
        }
    }

    public String getAttendance() {
        return attendance;
    }

    public String getCompName() {
        return compName;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    /**
     * Status checks are exact, case-sensitive string matches; a null status makes all three return
     * false.
     */
    public boolean isMatchFixture() {
        return getMatchStatus() != null && getMatchStatus().equals("Fixture");
    }

    public boolean hasMatchPlayed() {
        return getMatchStatus() != null && getMatchStatus().equals("Played");
    }

    public boolean isMatchPlayingNow() {
        return getMatchStatus() != null && getMatchStatus().equals("Playing");
    }

    /**
     * The first contestant is treated as the home side, compared by id ignoring case; this needs a
     * non-empty contestants list.
     */
    public boolean isTeamHome(String teamId) {

        return getContestants().get(0).getId().equalsIgnoreCase(teamId);
    }

    public Integer getPeriodID() {

        return periodID;
    }

    public RealmList<SubsituteItem> getSubsituteItem() {
        return subsituteItem;
    }

    public RealmList<GoalItem> getGoalItem() {
        return goalItem;
    }

    public RealmList<CardItem> getCardItem() {
        return cardItem;
    }


    public RealmList<LineUpItem> getLineUpItems() {
        return lineUpItems;
    }

    public RealmList<MatchOfficalItem> getMatchOfficalItems() {
        return matchOfficalItems;
    }

    public void setFullTimeHomeScore(Integer fullTimeHomeScore) {
        this.fullTimeHomeScore = fullTimeHomeScore;
    }
}
