/*
 * Declares the Realm get/set pair for the single String name field of this record.
 */
package io.realm;

public interface RugbyCompetetionItemRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
}
