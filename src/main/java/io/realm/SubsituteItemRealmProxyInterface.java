/*
 * Declares Realm get/set pairs for one substitution event: a contestant id, a type, the names of
 * the players coming on and going off, and nullable Integer periodId and timeMin.
 */
package io.realm;

public interface SubsituteItemRealmProxyInterface {
    public String realmGet$contestantId();
    public void realmSet$contestantId(String value);
    public Integer realmGet$periodId();
    public void realmSet$periodId(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Integer realmGet$timeMin();
    public void realmSet$timeMin(Integer value);
    public String realmGet$playerOnName();
    public void realmSet$playerOnName(String value);
    public String realmGet$playerOffName();
    public void realmSet$playerOffName(String value);
}
