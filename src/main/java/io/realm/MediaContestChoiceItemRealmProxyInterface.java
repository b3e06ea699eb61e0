/*
 * Declares Realm get/set pairs for one media contest entry, holding its media URLs, caption, user,
 * and upload and approval Dates.
 */
package io.realm;

import java.util.Date;

public interface MediaContestChoiceItemRealmProxyInterface {
    /**
     * id is a primitive long and can never be null, while alreadyVoted is a boxed Boolean that may
     * be null as well as true or false.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public Boolean realmGet$alreadyVoted();
    public void realmSet$alreadyVoted(Boolean value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public Date realmGet$uploaded();
    public void realmSet$uploaded(Date value);
    public Date realmGet$approved();
    public void realmSet$approved(Date value);
    public String realmGet$user();
    public void realmSet$user(String value);
}
