/*
 * Declares Realm get/set pairs for four String fields, type, value, fh and sh, so every value is
 * kept as text.
 */
package io.realm;

public interface StatItemRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$fh();
    public void realmSet$fh(String value);
    public String realmGet$sh();
    public void realmSet$sh(String value);
}
