package io.realm;

import uk.co.veldarex.app.model.db.models.ClubFeedItem;

/**
 * Paging wrapper for club feed items, stored under one fixed id. The counts are boxed Long
 * and may be null.
 */
public interface ClubFeedRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<ClubFeedItem> realmGet$items();
    public void realmSet$items(RealmList<ClubFeedItem> value);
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
}
