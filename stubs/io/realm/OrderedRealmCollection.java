// Stands in for Realm's OrderedRealmCollection (Realm Java 4.x, not available on a JVM): the
// ordered collections of models, RealmResults and RealmList.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
