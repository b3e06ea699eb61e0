// Stands in for Realm's RealmResults (Realm Java 4.x runs on native code, not available on a JVM).
// A live, read-only list: it runs its query again whenever the database has changed since it last
// looked, so it always shows the rows as they are now.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E>
        implements OrderedRealmCollection<E> {

    final RealmStore store;
    private final Class<E> clazz;
    private final RealmQuery.Condition condition;
    private final String[] sortFields;
    private final Sort[] sortOrders;
    private List<E> rows;
    private int rowsVersion;

    RealmResults(RealmStore store, Class<E> clazz, RealmQuery.Condition condition,
                 String[] sortFields, Sort[] sortOrders) {
        this.store = store;
        this.clazz = clazz;
        this.condition = condition;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
    }

    private List<E> rows() {
        synchronized (store) {
            if (rows == null || rowsVersion != store.version) {
                rows = store.select(clazz, condition, sortFields, sortOrders);
                rowsVersion = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Deletes every object in these results; true when there was any. */
    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        store.delete(current);
        return true;
    }
}
