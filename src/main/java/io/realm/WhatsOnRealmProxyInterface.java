/*
 * Declares Realm get/set pairs for one page of what's-on entries: a String id, Long paging
 * counters that may be null, and a RealmList of WhatsOnItem records.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.WhatsOnItem;

public interface WhatsOnRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Long realmGet$total();
    public void realmSet$total(Long value);
    public Long realmGet$count();
    public void realmSet$count(Long value);
    public Long realmGet$perPage();
    public void realmSet$perPage(Long value);
    public Long realmGet$currentPage();
    public void realmSet$currentPage(Long value);
    public Long realmGet$totalPages();
    public void realmSet$totalPages(Long value);
    public RealmList<WhatsOnItem> realmGet$items();
    public void realmSet$items(RealmList<WhatsOnItem> value);
}
