/*
 * Declares Realm get/set pairs for one news item: a long id, text and media URL fields, a tag, and
 * created and updated Dates.
 */
package io.realm;

import java.util.Date;

public interface NewsFeedItemRealmProxyInterface {
    /**
     * id is the only primitive member, and every other field is a reference type that may be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public Date realmGet$updated();
    public void realmSet$updated(Date value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
