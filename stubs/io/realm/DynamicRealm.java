// Stands in for Realm's DynamicRealm (Realm Java 4.x, not available on a JVM), the handle a
// migration receives. This in-memory database never migrates (a schema change starts it empty),
// so nothing hands one out.
package io.realm;

public final class DynamicRealm {

    private DynamicRealm() {
    }
}
