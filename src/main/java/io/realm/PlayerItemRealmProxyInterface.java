/*
 * Declares Realm get/set pairs for a player's identity and position, held as Strings, together
 * with a shirt number.
 */
package io.realm;

public interface PlayerItemRealmProxyInterface {
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
    public String realmGet$matchName();
    public void realmSet$matchName(String value);
    /**
     * shirtNumber is a primitive int, so it cannot be null, unlike the String fields around it.
     */
    public int realmGet$shirtNumber();
    public void realmSet$shirtNumber(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$positionSide();
    public void realmSet$positionSide(String value);
}
