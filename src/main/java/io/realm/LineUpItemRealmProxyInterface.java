package io.realm;

import uk.co.veldarex.app.model.db.models.PlayerItem;
import uk.co.veldarex.app.model.db.models.StatItem;

/**
 * A team line-up: its players and its stats, both as lists.
 */
public interface LineUpItemRealmProxyInterface {
    public RealmList<PlayerItem> realmGet$playerItems();
    public void realmSet$playerItems(RealmList<PlayerItem> value);
    public RealmList<StatItem> realmGet$stateItems();
    public void realmSet$stateItems(RealmList<StatItem> value);
}
