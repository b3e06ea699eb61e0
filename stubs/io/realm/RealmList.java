// Stands in for Realm's RealmList (Realm Java 4.x runs on native code, not available on a JVM).
// A plain list; the database replaces a model's lists with its own copies when it stores the model.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
        super();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }
}
