// Stands in for Realm's RealmException (Realm Java 4.x, not available on a JVM): thrown when data
// cannot be mapped to a model.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
