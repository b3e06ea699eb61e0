/*
 * Stores one asset as a Realm object built from an AssetsItemResult. The constructor copies the id
 * and title, then copies the full-size media URLs and the thumbnail URLs from two nested results
 * of the same type. Every getter, equals, hashCode and toString reads through the realmGet$
 * accessors, and the constructor writes only through realmSet$. A RealmObjectProxy subclass that
 * overrides those accessors therefore sees every read and write. There are no public setters, so
 * after construction values change only through the realmSet$ accessors.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.AssetItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.AssetsItemResult;

public class AssetItem extends RealmObject implements AssetItemRealmProxyInterface {

    /**
     * These strings equal the names of the title, borderTopUrl and borderBottomUrl fields, so they
     * can be passed where Realm expects a field name. Renaming one of those fields without
     * changing its constant breaks that use.
     */
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_BORDER_TOP = "borderTopUrl";
    public static final String FIELD_BORDER_BOTTOM = "borderBottomUrl";

    /**
     * The API id is the primary key, so it must be unique among stored AssetItem objects.
     */
    @PrimaryKey
    private long id;
    /**
     * Indexed, so queries that filter on title, for example through FIELD_TITLE, can use an index.
     */
    @Index
    private String title;
    /**
     * The three unprefixed URL fields hold the media (full-size) values and the thumbnail-prefixed
     * ones hold the thumbs values. Each group stays null when its nested result is missing.
     */
    private String iconUrl;
    private String borderTopUrl;
    private String borderBottomUrl;
    private String thumbnailIconUrl;
    private String thumbnailBorderTopUrl;
    private String thumbnailBorderBottomUrl;

    /** @ignore */
    public AssetItem() {
        // Realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Construct the item from API result
     *
     * @param result {@link AssetsItemResult}
     */
    public AssetItem(AssetsItemResult result) {
        // The object context is injected before any realmSet$ call below, so on a proxy instance
        // the setters act on an already prepared object. A plain instance skips this and writes
        // its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // result must not be null. Its id and title are copied unconditionally, and a null title
        // stays null.
        realmSet$id(result.getId());
        realmSet$title(result.getTitle());
        // thumbs fills only the thumbnail* fields. When it is null those three fields are left
        // unset, so an item can have full-size URLs but no thumbnails.
        AssetsItemResult.AssetsThumbsResult thumbs = result.getThumbs();
        if (thumbs != null) {
            realmSet$thumbnailIconUrl(thumbs.getIconUrl());
            realmSet$thumbnailBorderTopUrl(thumbs.getBorderTopUrl());
            realmSet$thumbnailBorderBottomUrl(thumbs.getBorderBottomUrl());
        }
        // media shares the AssetsThumbsResult type with thumbs but feeds the full-size fields. A
        // null media leaves iconUrl and both border URLs null even when thumbnails were set.
        AssetsItemResult.AssetsThumbsResult media = result.getMedia();
        if (media != null) {
            realmSet$iconUrl(media.getIconUrl());
            realmSet$borderTopUrl(media.getBorderTopUrl());
            realmSet$borderBottomUrl(media.getBorderBottomUrl());
        }
    }

    /**
     * @return - asset id
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * @return - content title
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * @return - full icon url
     */
    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    /**
     * @return - full top border url
     */
    public String getBorderTopUrl() {
        return realmGet$borderTopUrl();
    }

    /**
     * @return - full bottom border url
     */
    public String getBorderBottomUrl() {
        return realmGet$borderBottomUrl();
    }

    /**
     * @return - full thumbnail icon url
     */
    public String getThumbnailIconUrl() {
        return realmGet$thumbnailIconUrl();
    }

    /**
     * @return - full thumbnail top border url
     */
    public String getThumbnailBorderTopUrl() {
        return realmGet$thumbnailBorderTopUrl();
    }

    /**
     * @return - full thumbnail bottom border url
     */
    public String getThumbnailBorderBottomUrl() {
        return realmGet$thumbnailBorderBottomUrl();
    }

    /**
     * Two items are equal only when all eight fields match, with null matching null. The
     * getClass() test means an instance whose runtime class is a RealmObjectProxy subclass never
     * equals a plain AssetItem, even when every value is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssetItem model = (AssetItem) o;
        return Objects.equals(realmGet$id(), model.realmGet$id()) &&
                Objects.equals(realmGet$title(), model.realmGet$title()) &&
                Objects.equals(realmGet$thumbnailIconUrl(), model.realmGet$thumbnailIconUrl()) &&
                Objects.equals(realmGet$thumbnailBorderTopUrl(), model.realmGet$thumbnailBorderTopUrl()) &&
                Objects.equals(realmGet$thumbnailBorderBottomUrl(), model.realmGet$thumbnailBorderBottomUrl()) &&
                Objects.equals(realmGet$iconUrl(), model.realmGet$iconUrl()) &&
                Objects.equals(realmGet$borderTopUrl(), model.realmGet$borderTopUrl()) &&
                Objects.equals(realmGet$borderBottomUrl(), model.realmGet$borderBottomUrl());
    }

    /**
     * Hashes the same eight fields that equals compares, so equal items get equal hash codes.
     * Because the fields can change through realmSet$, an item's hash can change while it is held
     * in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$title(), realmGet$thumbnailIconUrl(), realmGet$thumbnailBorderTopUrl(), realmGet$thumbnailBorderBottomUrl(), realmGet$iconUrl(), realmGet$borderTopUrl(), realmGet$borderBottomUrl());
    }

    /**
     * Prints every field, one per line, with the full-size URLs before the thumbnail URLs. Each
     * value is formatted by StringUtils.toIndentedString.
     */
    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(realmGet$id()) + '\n' +
                "    title: " + StringUtils.toIndentedString(realmGet$title()) + '\n' +
                "    iconUrl: " + StringUtils.toIndentedString(realmGet$iconUrl()) + '\n' +
                "    borderTopUrl: " + StringUtils.toIndentedString(realmGet$borderTopUrl()) + '\n' +
                "    borderBottomUrl: " + StringUtils.toIndentedString(realmGet$borderBottomUrl()) + '\n' +
                "    thumbnailIconUrl: " + StringUtils.toIndentedString(realmGet$thumbnailIconUrl()) + '\n' +
                "    thumbnailBorderTopUrl: " + StringUtils.toIndentedString(realmGet$thumbnailBorderTopUrl()) + '\n' +
                "    thumbnailBorderBottomUrl: " + StringUtils.toIndentedString(realmGet$thumbnailBorderBottomUrl()) + '\n' +
                '}';
    }

    /**
     * The realmGet$ and realmSet$ methods implement AssetItemRealmProxyInterface by reading and
     * writing the backing fields directly. They are the only code in this class that touches those
     * fields.
     */
    @Override
    public String realmGet$borderBottomUrl() {
        return borderBottomUrl;
    }

    @Override
    public String realmGet$borderTopUrl() {
        return borderTopUrl;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$thumbnailBorderBottomUrl() {
        return thumbnailBorderBottomUrl;
    }

    @Override
    public String realmGet$thumbnailBorderTopUrl() {
        return thumbnailBorderTopUrl;
    }

    @Override
    public String realmGet$thumbnailIconUrl() {
        return thumbnailIconUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$borderBottomUrl(String borderBottomUrl) {
        this.borderBottomUrl = borderBottomUrl;
    }

    @Override
    public void realmSet$borderTopUrl(String borderTopUrl) {
        this.borderTopUrl = borderTopUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$thumbnailBorderBottomUrl(String thumbnailBorderBottomUrl) {
        this.thumbnailBorderBottomUrl = thumbnailBorderBottomUrl;
    }

    @Override
    public void realmSet$thumbnailBorderTopUrl(String thumbnailBorderTopUrl) {
        this.thumbnailBorderTopUrl = thumbnailBorderTopUrl;
    }

    @Override
    public void realmSet$thumbnailIconUrl(String thumbnailIconUrl) {
        this.thumbnailIconUrl = thumbnailIconUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
