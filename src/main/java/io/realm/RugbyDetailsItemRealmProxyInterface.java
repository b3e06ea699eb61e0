/*
 * Declares Realm get/set pairs for a String ID and a RealmList of DataRugbyItem records linked to
 * it.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.DataRugbyItem;

public interface RugbyDetailsItemRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public RealmList<DataRugbyItem> realmGet$dataRugbyItems();
    public void realmSet$dataRugbyItems(RealmList<DataRugbyItem> value);
}
