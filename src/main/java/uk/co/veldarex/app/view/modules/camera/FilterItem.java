/*
 * Holds a filter's thumbnail together with one of two payloads: a raw resource id with a file
 * name, or the names of top and bottom borders. Whatever the chosen constructor does not set keeps
 * its default, which is 0 for rawRes and null for the strings.
 */
package uk.co.veldarex.app.view.modules.camera;

import android.graphics.drawable.Drawable;
import android.support.annotation.RawRes;

import java.io.Serializable;

public class FilterItem implements Serializable {
    private Drawable thumbnail;

    @RawRes
    private int rawRes;

    private String filename;

    private String borderTop, borderBottom;

    public FilterItem(Drawable thumbnail) {
        this.thumbnail = thumbnail;
    }

    public FilterItem(Drawable thumbnail, @RawRes int rawRes, String filename) {
        this(thumbnail);
        this.rawRes = rawRes;
        this.filename = filename;
    }

    /**
     * The arguments are top first, then bottom, even though the fields are assigned in the other
     * order.
     */
    public FilterItem(Drawable thumbnail, String borderTop, String borderBottom) {
        this(thumbnail);
        this.borderBottom = borderBottom;
        this.borderTop = borderTop;
    }

    public String getFilename() {
        return filename;
    }

    public int getRawRes() {
        return rawRes;
    }

    public Drawable getThumbnail() {
        return thumbnail;
    }

    public String getBorderTop() {
        return borderTop;
    }

    public String getBorderBottom() {
        return borderBottom;
    }
}
