/*
 * Declares Realm get/set pairs for a single offer with a long id, text, image URLs, terms, a code
 * and a remainingSeconds count.
 */
package io.realm;

public interface OfferItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * remainingSeconds is a boxed Integer, so it may be null as well as a number of seconds.
     */
    public Integer realmGet$remainingSeconds();
    public void realmSet$remainingSeconds(Integer value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$terms();
    public void realmSet$terms(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
