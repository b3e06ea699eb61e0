// Stands in for Realm's RealmModel (Realm Java 4.x, not available on a JVM): the mark of a class
// whose objects the database stores.
package io.realm;

public interface RealmModel {
}
