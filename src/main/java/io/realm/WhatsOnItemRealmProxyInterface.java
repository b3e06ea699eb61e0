/*
 * Declares Realm get/set pairs for one what's-on entry: a long id, image URLs, title, description,
 * content, a link url and a Date.
 */
package io.realm;

import java.util.Date;

public interface WhatsOnItemRealmProxyInterface {
    /**
     * id is a primitive long and the only member that cannot be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
