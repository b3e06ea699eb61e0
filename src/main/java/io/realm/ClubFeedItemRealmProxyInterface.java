/*
 * Declares paired accessors for one club feed post, each named realmGet$ or realmSet$ plus a
 * field: its caption, poster, three media links and two timestamps. Each setter takes the same
 * type its getter returns.
 */
package io.realm;

import java.util.Date;

/**
 * id is the primary key. approved and uploaded are java.util.Date and may be null.
 */
public interface ClubFeedItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    /**
     * imageUrl, videoUrl and thumbnailUrl are independent Strings, and nothing here links a
     * thumbnail to either kind of media.
     */
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public Date realmGet$approved();
    public void realmSet$approved(Date value);
    public Date realmGet$uploaded();
    public void realmSet$uploaded(Date value);
}
