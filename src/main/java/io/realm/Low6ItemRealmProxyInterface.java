/*
 * Declares getter and setter pairs for one Low6 competition entry: text fields, two flags and
 * three RealmList links to leaderboard, ranking and race rows. Each list is typed to a single row
 * class, so one list never mixes row kinds.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem;
import uk.co.veldarex.app.model.db.models.Low6RaceItem;
import uk.co.veldarex.app.model.db.models.Low6RankingItem;

/**
 * id is a primitive long primary key. isStarted and alreadyEntered are boxed Boolean and may be
 * null.
 */
public interface Low6ItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public Boolean realmGet$isStarted();
    public void realmSet$isStarted(Boolean value);
    /**
     * date is a String, not a Date, so any parsing or ordering by time happens outside this
     * interface.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Boolean realmGet$alreadyEntered();
    public void realmSet$alreadyEntered(Boolean value);
    /**
     * The three list getters return separate RealmLists that hold different row classes.
     */
    public RealmList<Low6LeaderBoardItem> realmGet$leaderBoardItems();
    public void realmSet$leaderBoardItems(RealmList<Low6LeaderBoardItem> value);
    public RealmList<Low6RankingItem> realmGet$rankingItems();
    public void realmSet$rankingItems(RealmList<Low6RankingItem> value);
    public RealmList<Low6RaceItem> realmGet$raceItems();
    public void realmSet$raceItems(RealmList<Low6RaceItem> value);
}
