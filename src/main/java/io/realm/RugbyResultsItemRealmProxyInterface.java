/*
 * Declares the same ID and DataRugbyItem RealmList pairs as the details record, kept as a separate
 * Realm type.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.DataRugbyItem;

public interface RugbyResultsItemRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public RealmList<DataRugbyItem> realmGet$dataRugbyItems();
    public void realmSet$dataRugbyItems(RealmList<DataRugbyItem> value);
}
