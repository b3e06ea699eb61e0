package io.realm;

/**
 * One leaderboard row. score and rank are boxed Integer and may be null.
 */
public interface Low6LeaderBoardItemRealmProxyInterface {
    public Integer realmGet$score();
    public void realmSet$score(Integer value);
    public Integer realmGet$rank();
    public void realmSet$rank(Integer value);
    public String realmGet$user();
    public void realmSet$user(String value);
}
