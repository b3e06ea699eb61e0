/*
 * Declares Realm get/set pairs for one page of media contest entries: a String id, boxed Long
 * paging counters that may each be null, and a RealmList of that page's entry records.
 */
package io.realm;

import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;

public interface MediaContestChoiceRealmProxyInterface {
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
    public RealmList<MediaContestChoiceItem> realmGet$items();
    public void realmSet$items(RealmList<MediaContestChoiceItem> value);
}
