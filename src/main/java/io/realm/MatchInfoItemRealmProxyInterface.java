/*
 * Declares the Realm accessor contract for a stored match, with a realmGet$ and realmSet$ pair for
 * each persisted field, so that reads and writes of that field go through Realm. Scalars are
 * String or boxed Integer, so any of them can hold null. The RealmList members link the match to
 * many contestant, line-up, official, goal, card, substitution and commentary records.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.CardItem;
import uk.co.veldarex.app.model.db.models.CommentaryItem;
import uk.co.veldarex.app.model.db.models.ContestantItem;
import uk.co.veldarex.app.model.db.models.GoalItem;
import uk.co.veldarex.app.model.db.models.LineUpItem;
import uk.co.veldarex.app.model.db.models.MatchOfficalItem;
import uk.co.veldarex.app.model.db.models.SubsituteItem;

public interface MatchInfoItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$longName();
    public void realmSet$longName(String value);
    public String realmGet$compName();
    public void realmSet$compName(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * Each list member comes as a get/set pair over a RealmList, so the setter takes a complete
     * list of linked records rather than a single element.
     */
    public RealmList<ContestantItem> realmGet$contestants();
    public void realmSet$contestants(RealmList<ContestantItem> value);
    public String realmGet$matchStatus();
    public void realmSet$matchStatus(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public RealmList<LineUpItem> realmGet$lineUpItems();
    public void realmSet$lineUpItems(RealmList<LineUpItem> value);
    public String realmGet$attendance();
    public void realmSet$attendance(String value);
    /**
     * The half-time and full-time scores, periodID and millisecondTilKickOff are boxed Integer, so
     * null can mean a value that was never set, and callers must check for it before unboxing to
     * int.
     */
    public Integer realmGet$halfTimeHomeScore();
    public void realmSet$halfTimeHomeScore(Integer value);
    public Integer realmGet$halfTimeAwayScore();
    public void realmSet$halfTimeAwayScore(Integer value);
    public Integer realmGet$fullTimeHomeScore();
    public void realmSet$fullTimeHomeScore(Integer value);
    public Integer realmGet$fullTimeAwayScore();
    public void realmSet$fullTimeAwayScore(Integer value);
    public Integer realmGet$periodID();
    public void realmSet$periodID(Integer value);
    public RealmList<MatchOfficalItem> realmGet$matchOfficalItems();
    public void realmSet$matchOfficalItems(RealmList<MatchOfficalItem> value);
    public Integer realmGet$millisecondTilKickOff();
    public void realmSet$millisecondTilKickOff(Integer value);
    public RealmList<GoalItem> realmGet$goalItem();
    public void realmSet$goalItem(RealmList<GoalItem> value);
    public RealmList<CardItem> realmGet$cardItem();
    public void realmSet$cardItem(RealmList<CardItem> value);
    public RealmList<SubsituteItem> realmGet$subsituteItem();
    public void realmSet$subsituteItem(RealmList<SubsituteItem> value);
    public RealmList<CommentaryItem> realmGet$messages();
    public void realmSet$messages(RealmList<CommentaryItem> value);
}
