// Stands in for Realm's RealmObject (Realm Java 4.x runs on native code, not available on a JVM):
// the base of the stored models. It keeps no state of its own, so Gson sees only the model's
// fields; the database knows which objects it holds.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this stored object; it must be in the database and in a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.owning(this);
        if (store == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        store.delete(java.util.Collections.singletonList(this));
    }
}
