/*
 * Maps one Instagram feed entry from the API result into a Realm-persisted record keyed by id.
 * Nested like, comment, image and user sub-results are flattened into plain columns. The result
 * constructor copies each value through the realmSet$ accessors, and every public getter reads
 * through the matching realmGet$ accessor, so a Realm proxy subclass that overrides those
 * accessors supplies the stored values instead of the plain fields. Sub-results that are absent
 * leave their columns null. equals and hashCode cover the same twelve columns, and getTypeEnum
 * turns the stored type string into an EntryType.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.InstagramFeedItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.InstagramFeedItemCountResult;
import uk.co.veldarex.app.model.api.models.InstagramFeedItemImageResult;
import uk.co.veldarex.app.model.api.models.InstagramFeedItemImagesResult;
import uk.co.veldarex.app.model.api.models.InstagramFeedItemResult;
import uk.co.veldarex.app.model.api.models.InstagramFeedItemUserResult;

public class InstagramFeedItem extends RealmObject implements InstagramFeedItemRealmProxyInterface {

    /**
     * Same text as the created field's name, so callers can name that indexed column in queries or
     * sorts without repeating a bare string literal.
     */
    public static final String FIELD_CREATED = "created";

    /**
     * getTypeEnum compares these constant names against the stored type string, so renaming a
     * constant changes which stored values match it.
     */
    public enum EntryType {
        image,
        video
    }

    /**
     * Primary key, so the API id is the identity of the stored row and must be present for the
     * record to be saved.
     */
    @PrimaryKey
    public String id;
    private String type;
    private String code;
    /**
     * Holds a UTC instant built from the API's seconds timestamp and is indexed for queries on
     * this column.
     */
    @Index
    private Date created;
    private Long likes;
    private Long comments;
    private String link;
    private String thumbnailUrl;
    private String lowResolutionUrl;
    private String standardResolutionUrl;
    private String username;
    private String profileUrl;

    /**
     * No-argument constructor for Realm; when the instance is a Realm proxy it injects the object
     * context before any accessor runs.
     */
    @SuppressWarnings("WeakerAccess")
    public InstagramFeedItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * result must not be null, since getId is called on it unconditionally; every nested part of
     * it may be missing.
     */
    public InstagramFeedItem(final InstagramFeedItemResult result) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$id(result.getId());
        realmSet$code(result.getCode());
        // A missing timestamp leaves created null. Otherwise seconds become milliseconds, for
        // example 1500000000 s becomes 1500000000000 ms, and the UTC zone does not change the
        // instant that toDate returns.
        final Long timestamp = result.getCreatedTimestamp();
        if (timestamp != null) {
            // The API reports the creation time in seconds (UTC)
            final DateTime dateTime = new DateTime(timestamp * 1000L, DateTimeZone.forOffsetHours(0));
            realmSet$created(dateTime.toDate());
        }

        // Each count sub-result is optional, and without it the column stays null rather than
        // zero, so readers must tell an unknown count from 0.
        InstagramFeedItemCountResult likeResult = result.getLikes();
        if (likeResult != null) {
            realmSet$likes(likeResult.getCount());
        }

        // Comments are read through the same count result shape as likes, and a missing one leaves
        // comments null.
        likeResult = result.getComments();
        if (likeResult != null) {
            realmSet$comments(likeResult.getCount());
        }

        realmSet$type(result.getType());
        realmSet$link(result.getLink());

        // The three image sizes are independent: the whole images block or any single size may be
        // missing, and only the URLs that are present are stored.
        final InstagramFeedItemImagesResult itemImages = result.getImages();
        if (itemImages != null) {
            InstagramFeedItemImageResult image = itemImages.getThumbnail();
            if (image != null) {
                realmSet$thumbnailUrl(image.getUrl());
            }

            image = itemImages.getLowResolution();
            if (image != null) {
                realmSet$lowResolutionUrl(image.getUrl());
            }

            image = itemImages.getStandardResolution();
            if (image != null) {
                realmSet$standardResolutionUrl(image.getUrl());
            }
        }

        // Poster details come from the nested user, whose image URL is stored as profileUrl.
        final InstagramFeedItemUserResult user = result.getUser();
        if (user != null) {
            realmSet$username(user.getUsername());
            realmSet$profileUrl(user.getImageUrl());
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * Scans the EntryType constants in order and compares their names case-sensitively. A stored
     * value such as "carousel" or "Video" matches none of them and falls back to image.
     */
    public EntryType getTypeEnum() {
        for (EntryType typeEnum : EntryType.values()) {
            if (realmGet$type().equals(typeEnum.name())) {
                return typeEnum;
            }
        }

        return EntryType.image;
    }

    public String getCode() {
        return realmGet$code();
    }

    public Date getCreated() {
        return realmGet$created();
    }

    public Long getLikes() {
        return realmGet$likes();
    }

    public Long getComments() {
        return realmGet$comments();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public String getLowResolutionUrl() {
        return realmGet$lowResolutionUrl();
    }

    public String getStandardResolutionUrl() {
        return realmGet$standardResolutionUrl();
    }

    public String getUsername() {
        return realmGet$username();
    }

    public String getProfileUrl() {
        return realmGet$profileUrl();
    }

    /**
     * Compares all twelve columns by value, read through the realmGet$ accessors. The exact
     * getClass check means an instance of any subclass never equals a plain InstagramFeedItem,
     * even with identical values.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final InstagramFeedItem model = (InstagramFeedItem) o;
        return Objects.equals(realmGet$id(), model.realmGet$id())
                && Objects.equals(realmGet$type(), model.realmGet$type())
                && Objects.equals(realmGet$code(), model.realmGet$code())
                && Objects.equals(realmGet$created(), model.realmGet$created())
                && Objects.equals(realmGet$likes(), model.realmGet$likes())
                && Objects.equals(realmGet$comments(), model.realmGet$comments())
                && Objects.equals(realmGet$link(), model.realmGet$link())
                && Objects.equals(realmGet$username(), model.realmGet$username())
                && Objects.equals(realmGet$thumbnailUrl(), model.realmGet$thumbnailUrl())
                && Objects.equals(realmGet$lowResolutionUrl(), model.realmGet$lowResolutionUrl())
                && Objects.equals(realmGet$standardResolutionUrl(), model.realmGet$standardResolutionUrl())
                && Objects.equals(realmGet$profileUrl(), model.realmGet$profileUrl());
    }

    /**
     * Hashes the same twelve columns that equals compares, so equal objects get equal hashes; a
     * column added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$type(), realmGet$code(), realmGet$created(), realmGet$likes(),
                realmGet$comments(), realmGet$link(), realmGet$username(), realmGet$thumbnailUrl(),
                realmGet$lowResolutionUrl(), realmGet$standardResolutionUrl(), realmGet$profileUrl());
    }

    /**
     * Builds a multi-line dump: a "class InstagramFeedItem {" header, one four-space-indented
     * "name: value" line per column with each value passed through StringUtils.toIndentedString,
     * then a closing brace.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(realmGet$id())).append("\n");
        sb.append("    type: ").append(StringUtils.toIndentedString(realmGet$type())).append("\n");
        sb.append("    code: ").append(StringUtils.toIndentedString(realmGet$code())).append("\n");
        sb.append("    created: ").append(StringUtils.toIndentedString(realmGet$created())).append("\n");
        sb.append("    likes: ").append(StringUtils.toIndentedString(realmGet$likes())).append("\n");
        sb.append("    comments: ").append(StringUtils.toIndentedString(realmGet$comments())).append("\n");
        sb.append("    link: ").append(StringUtils.toIndentedString(realmGet$link())).append("\n");
        sb.append("    username: ").append(StringUtils.toIndentedString(realmGet$username())).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(realmGet$thumbnailUrl())).append("\n");
        sb.append("    lowResolutionUrl: ").append(StringUtils.toIndentedString(realmGet$lowResolutionUrl())).append("\n");
        sb.append("    standardResolutionUrl: ").append(StringUtils.toIndentedString(realmGet$standardResolutionUrl())).append("\n");
        sb.append("    profileUrl: ").append(StringUtils.toIndentedString(realmGet$profileUrl())).append("\n");

        sb.append("}");
        return sb.toString();
    }

    /**
     * Plain field accessors required by the Realm proxy interface; the public getters, equals,
     * hashCode and toString all go through these rather than through the fields.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public Long realmGet$comments() {
        return comments;
    }

    @Override
    public Date realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$likes() {
        return likes;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$lowResolutionUrl() {
        return lowResolutionUrl;
    }

    @Override
    public String realmGet$profileUrl() {
        return profileUrl;
    }

    @Override
    public String realmGet$standardResolutionUrl() {
        return standardResolutionUrl;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    /**
     * Setters required by the proxy interface; they only assign the field, with no validation or
     * conversion.
     */
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$comments(Long comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$created(Date created) {
        this.created = created;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$likes(Long likes) {
        this.likes = likes;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$lowResolutionUrl(String lowResolutionUrl) {
        this.lowResolutionUrl = lowResolutionUrl;
    }

    @Override
    public void realmSet$profileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    @Override
    public void realmSet$standardResolutionUrl(String standardResolutionUrl) {
        this.standardResolutionUrl = standardResolutionUrl;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
