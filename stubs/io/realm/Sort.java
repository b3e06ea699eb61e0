// Stands in for Realm's Sort (Realm Java 4.x, not available on a JVM): the sort directions.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
