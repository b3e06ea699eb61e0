/*
 * Stores a fixture line-up as two Realm lists: selected match statistics and every player, each
 * converted from its API object into a StatItem or PlayerItem. The LineUp constructor creates each
 * list before filling it, because the add helpers append to whatever list the field currently
 * holds.
 */
package uk.co.veldarex.app.model.db.models;

import android.annotation.SuppressLint;

import io.realm.LineUpItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import uk.co.veldarex.app.model.api.models.fixtures.LineUp;
import uk.co.veldarex.app.model.api.models.fixtures.Player;
import uk.co.veldarex.app.model.api.models.fixtures.Stat;

public class LineUpItem extends RealmObject implements LineUpItemRealmProxyInterface {

    private RealmList<PlayerItem> playerItems;
    private RealmList<StatItem> stateItems;

    @SuppressWarnings("WeakerAccess")
    public LineUpItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null line-up leaves both lists null rather than empty, so callers of getStateItems and
     * getPlayerItems must handle null.
     */
    public LineUpItem(LineUp lineUp) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (lineUp != null) {
            realmSet$stateItems(new RealmList<StatItem>());
            addStats(lineUp.getStat());
            realmSet$playerItems(new RealmList<PlayerItem>());
            addPlayers(lineUp.getPlayer());
        }
    }

    // Only the match statistics shown in the app are kept
    @SuppressLint("NewApi")
    private void addStats(List<Stat> stats) {
        // Keeps only stats whose type equals one of seven exact, case-sensitive names. For
        // example, a stat typed "totalPass" is dropped, while "wonCorners" is converted and
        // appended in input order.
        if (stats != null) {
            for (int x = 0; x < stats.size(); x++) {
                Stat stat = stats.get(x);
                if (stat.getType().equals("possessionPercentage") ||
                        stat.getType().equals("totalScoringAtt") ||
                        stat.getType().equals("ontargetScoringAtt") ||
                        stat.getType().equals("wonCorners") ||
                        stat.getType().equals("fkFoulLost") ||
                        stat.getType().equals("totalYellowCard") ||
                        stat.getType().equals("totalRedCard")) {
                    realmGet$stateItems().add(new StatItem(stats.get(x)));
                }
            }
        }
    }

    /**
     * Copies every player in list order with no filtering; a null list adds nothing and leaves the
     * freshly created list empty.
     */
    private void addPlayers(List<Player> playerList) {
        if (playerList != null) {
            for (Player player : playerList) {
                realmGet$playerItems().add(new PlayerItem(player));
            }
        }
    }

    public RealmList<StatItem> getStateItems() {
        return realmGet$stateItems();
    }

    public RealmList<PlayerItem> getPlayerItems() {
        return realmGet$playerItems();
    }

    /**
     * Raw RealmList accessors for the proxy interface. The typed public getters return whatever
     * these return, so adding to a list obtained from a getter changes the line-up's own list.
     */
    @Override
    public RealmList realmGet$playerItems() {
        return playerItems;
    }

    @Override
    public RealmList realmGet$stateItems() {
        return stateItems;
    }

    @Override
    public void realmSet$playerItems(RealmList playerItems) {
        this.playerItems = playerItems;
    }

    @Override
    public void realmSet$stateItems(RealmList stateItems) {
        this.stateItems = stateItems;
    }

}
