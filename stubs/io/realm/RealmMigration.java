// Stands in for Realm's RealmMigration (Realm Java 4.x, not available on a JVM): the schema
// migration callback.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
