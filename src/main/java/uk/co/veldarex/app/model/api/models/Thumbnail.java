package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Thumbnail of a TV stream. The fixed live entries carry a marker ("Audio" or "Video") in place of
 * a URL.
 */
public class Thumbnail {

    @SerializedName("Url")
    private String url;

    public Thumbnail(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
