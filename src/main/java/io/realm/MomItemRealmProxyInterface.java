/*
 * Declares Realm get/set pairs for a votable record that links a RealmList of StarItem candidates
 * and a RealmList of MomLeaderBoardItem standings.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.MomLeaderBoardItem;
import uk.co.veldarex.app.model.db.models.StarItem;

public interface MomItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * alreadyVoted is a primitive boolean here, so it cannot be null, unlike the Boolean flags on
     * contest entries.
     */
    public boolean realmGet$alreadyVoted();
    public void realmSet$alreadyVoted(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * start and end are kept as Strings, not Dates, so any time comparison needs parsing by the
     * caller.
     */
    public String realmGet$start();
    public void realmSet$start(String value);
    public String realmGet$end();
    public void realmSet$end(String value);
    public RealmList<StarItem> realmGet$starItems();
    public void realmSet$starItems(RealmList<StarItem> value);
    public RealmList<MomLeaderBoardItem> realmGet$leaderboardItems();
    public void realmSet$leaderboardItems(RealmList<MomLeaderBoardItem> value);
}
