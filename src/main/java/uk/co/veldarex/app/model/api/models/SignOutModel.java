/*
 * Carries the udid sent in a sign-out request, which Gson writes under the "udid" key. The
 * constructor, getter and setEmail all read or write that one field, and each of them accepts
 * null.
 */
package uk.co.veldarex.app.model.api.models;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class used for JSON for posting sign-out data.
 */
public class SignOutModel {

    @SerializedName("udid")
    private String udid;

    public SignOutModel(@Nullable String udid) {
        this.udid = udid;
    }

    @Nullable
    public String getUdid() {
        return udid;
    }

    /**
     * Writes the udid field, which is the only field this class has.
     */
    public void setEmail(@Nullable String udid) {
        this.udid = udid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");

        builder.append("    udid: ").append(StringUtils.toIndentedString(udid)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
