// Stands in for Realm's RealmObjectProxy (Realm Java 4.x, not available on a JVM), the interface of
// the generated proxy classes. This in-memory database stores the models themselves, so no object
// implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
