/*
 * Holds a single thumbnail url, exposed by a getter with no setter.
 */
package uk.co.veldarex.app.model.db.models;

public class TvThumbnailItem {

    private String url;

    public String getUrl() {
        return url;
    }
}
