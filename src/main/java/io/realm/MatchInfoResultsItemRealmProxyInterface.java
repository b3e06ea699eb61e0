/*
 * Declares Realm get/set pairs for a match result record, a smaller field set than the full match
 * that keeps contestants and line-ups as RealmList links and adds home and away values.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.ContestantItem;
import uk.co.veldarex.app.model.db.models.LineUpItem;

public interface MatchInfoResultsItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$longName();
    public void realmSet$longName(String value);
    public String realmGet$compName();
    public void realmSet$compName(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * home and away are boxed Integer, so either may be null and needs a check before unboxing.
     */
    public Integer realmGet$home();
    public void realmSet$home(Integer value);
    public Integer realmGet$away();
    public void realmSet$away(Integer value);
    public RealmList<ContestantItem> realmGet$contestants();
    public void realmSet$contestants(RealmList<ContestantItem> value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public RealmList<LineUpItem> realmGet$lineUpItems();
    public void realmSet$lineUpItems(RealmList<LineUpItem> value);
}
