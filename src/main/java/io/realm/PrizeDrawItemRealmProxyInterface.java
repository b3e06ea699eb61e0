/*
 * Declares Realm get/set pairs for a prize draw: a long id, text and image fields, an entries
 * count, a submit message, and a start and an end Date.
 */
package io.realm;

import java.util.Date;

public interface PrizeDrawItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * alreadyEntered is a boxed Boolean and entries a boxed Integer, so both may be null and need
     * a check before unboxing.
     */
    public Boolean realmGet$alreadyEntered();
    public void realmSet$alreadyEntered(Boolean value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$entries();
    public void realmSet$entries(Integer value);
    public String realmGet$submitMessage();
    public void realmSet$submitMessage(String value);
    public Date realmGet$start();
    public void realmSet$start(Date value);
    public Date realmGet$end();
    public void realmSet$end(Date value);
}
