package io.realm;

/**
 * A booking in a match. timeMin and periodId are boxed Integer and may be null.
 */
public interface CardItemRealmProxyInterface {
    public Integer realmGet$timeMin();
    public void realmSet$timeMin(Integer value);
    public Integer realmGet$periodId();
    public void realmSet$periodId(Integer value);
    public String realmGet$playerName();
    public void realmSet$playerName(String value);
    public String realmGet$contestantID();
    public void realmSet$contestantID(String value);
    public String realmGet$scorerName();
    public void realmSet$scorerName(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
