/*
 * Declares Realm get/set pairs for a star entry with a boxed Integer id, which may be null, plus
 * name, description and image Strings.
 */
package io.realm;

public interface StarItemRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
}
