/*
 * Read-only view of one TV stream: id, identifier, title and a thumbnail read under the JSON key
 * Thumbnail. No constructor or setter here fills these fields.
 */
package uk.co.veldarex.app.model.db.models;

import com.google.gson.annotations.SerializedName;

public class TvStreamItem {

    private Integer id;
    private String identifier;
    private String title;

    @SerializedName("Thumbnail")
    private TvThumbnailItem tvThumbnailItem;


    public Integer getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public TvThumbnailItem getTvThumbnailItem() {
        return tvThumbnailItem;
    }
}
