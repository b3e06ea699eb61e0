/*
 * Declares Realm get/set pairs for the first and last name Strings of a match official.
 */
package io.realm;

public interface MatchOfficalItemRealmProxyInterface {
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
}
