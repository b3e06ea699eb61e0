/*
 * Declares Realm get/set pairs for a media contest: text fields, image URLs, a start and an end
 * Date, and a RealmList of leaderboard entries.
 */
package io.realm;

import java.util.Date;

import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;

public interface MediaContestItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$submitMessage();
    public void realmSet$submitMessage(String value);
    /**
     * votes is a boxed Integer here, while each leaderboard entry stores its votes as a Long, so
     * moving a value between them needs an explicit conversion.
     */
    public Integer realmGet$votes();
    public void realmSet$votes(Integer value);
    public Date realmGet$start();
    public void realmSet$start(Date value);
    public Date realmGet$end();
    public void realmSet$end(Date value);
    public RealmList<MediaContestLeaderboardItem> realmGet$items();
    public void realmSet$items(RealmList<MediaContestLeaderboardItem> value);
}
