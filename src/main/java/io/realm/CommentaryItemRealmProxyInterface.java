package io.realm;

/**
 * One commentary line of a match; every field is a plain String.
 */
public interface CommentaryItemRealmProxyInterface {
    public String realmGet$minute();
    public void realmSet$minute(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
}
