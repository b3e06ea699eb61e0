/*
 * Gson model of one stream whose fields are all set at once, either by Gson or by the constructor;
 * only identifier, title and thumbnail have getters.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * One stream of a TV category ("Streams"), with the capitalised keys of the TV feed.
 */
public class TvStreamResult {

    /**
     * A primitive, so a stream without "Id" reads as 0.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Identifier")
    private String identifier;

    @SerializedName("Title")
    private String title;

    /**
     * A primitive, so a missing "HasThumbnail" reads as false.
     */
    @SerializedName("HasThumbnail")
    private boolean hasThumbnail;

    @SerializedName("Thumbnail")
    private Thumbnail thumbnail;

    @SerializedName("FlagText")
    private String flagText;

    @SerializedName("Entitlements")
    private String entitlements;

    /**
     * Lets a stream be built in code as well as by Gson, with every field given at once.
     */
    public TvStreamResult(int id, String identifier, String title, boolean hasThumbnail, Thumbnail thumbnail,
                          String flagText, String entitlements) {
        this.id = id;
        this.identifier = identifier;
        this.title = title;
        this.hasThumbnail = hasThumbnail;
        this.thumbnail = thumbnail;
        this.flagText = flagText;
        this.entitlements = entitlements;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }
}
