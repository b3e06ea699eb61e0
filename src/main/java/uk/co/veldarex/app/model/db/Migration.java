/*
 * Realm migration that dispatches on the stored schema version, sending 0 and 1 to their own steps
 * and ignoring any other version; the steps receive only the target version, not the DynamicRealm.
 */
package uk.co.veldarex.app.model.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        switch ((int) oldVersion) {
            case 0:
                migrateFromVersion0(newVersion);
                break;
                
            case 1:
                migrateFromVersion1(newVersion);
                break;
        }
    }
    
    private void migrateFromVersion0(long newVersion) {
    }
    
    private void migrateFromVersion1(long newVersion) {
    }
}
