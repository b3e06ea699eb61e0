package io.realm;

import java.util.Date;

/**
 * Declares Realm get/set pairs for one media contest leaderboard entry, with the same URL,
 * caption, user and Date fields as a contest choice entry plus a vote count.
 */
public interface MediaContestLeaderboardItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public Boolean realmGet$alreadyVoted();
    public void realmSet$alreadyVoted(Boolean value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    /**
     * votes is a nullable boxed Long, unlike the contest-level votes field, which is an Integer.
     */
    public Long realmGet$votes();
    public void realmSet$votes(Long value);
    public Date realmGet$uploaded();
    public void realmSet$uploaded(Date value);
    public Date realmGet$approved();
    public void realmSet$approved(Date value);
    public String realmGet$user();
    public void realmSet$user(String value);
}
