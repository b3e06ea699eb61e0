/*
 * Declares Realm get/set pairs for one page of offers, using the same id, Long paging counters and
 * RealmList layout as the news and what's-on pages, here over OfferItem.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.OfferItem;

public interface OfferRealmProxyInterface {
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
    public RealmList<OfferItem> realmGet$items();
    public void realmSet$items(RealmList<OfferItem> value);
}
