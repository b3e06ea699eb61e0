/*
 * Carries one prize draw as Gson reads it, with "thumb" and "image" mapped to thumbnailUrl and
 * imageUrl, and start and end held as Joda DateTime values. It exposes getters only and defines no
 * equals or hashCode, so two instances compare by identity.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * A tailor-made class extracted from JSON for parsing prize draw data.
 */
public class PrizeDrawItemResult {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("summary")
    private String summary;

    @SerializedName("start")
    private DateTime start;

    @SerializedName("end")
    private DateTime end;

    @SerializedName("thumb")
    private String thumbnailUrl;

    @SerializedName("image")
    private String imageUrl;

    /**
     * A boxed Boolean, so an absent "alreadyEntered" key stays null, and callers that unbox it
     * must check for null first.
     */
    @SerializedName("alreadyEntered")
    private Boolean alreadyEntered;

    @SerializedName("description")
    private String description;

    @SerializedName("submitMessage")
    private String submitMessage;

    /**
     * A primitive int, so a missing "entries" key reads as 0.
     */
    @SerializedName("entries")
    private int entries;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getAlreadyEntered() {
        return alreadyEntered;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitMessage() {
        return submitMessage;
    }

    public int getEntries() {
        return entries;
    }
}
