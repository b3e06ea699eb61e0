/*
 * Declares Realm get/set pairs for one leaderboard row: boxed Integer counts that may be null, a
 * name, an image and a String tieBreaker.
 */
package io.realm;

public interface MomLeaderBoardItemRealmProxyInterface {
    public Integer realmGet$startID();
    public void realmSet$startID(Integer value);
    public Integer realmGet$totalOfVotes();
    public void realmSet$totalOfVotes(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public Integer realmGet$votes();
    public void realmSet$votes(Integer value);
    public String realmGet$tieBreaker();
    public void realmSet$tieBreaker(String value);
}
