/*
 * Holds a device's udid and token with a fixed type. Gson serializes the fields under the keys
 * udid, token and type, and toString lists each field through StringUtils.toIndentedString.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class DeviceModel {
    @SerializedName("udid")
    private String udid;

    @SerializedName("token")
    private String token;

    @SerializedName("type")
    private String type;

    /**
     * The type is not a parameter, so every instance built through this constructor carries
     * "android".
     */
    public DeviceModel(String udid, String token) {
        this.udid = udid;
        this.token = token;
        this.type = "android";
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    udid: " + StringUtils.toIndentedString(udid) + "\n" +
                "    token: " + StringUtils.toIndentedString(token) + "\n" +
                "    type: " + StringUtils.toIndentedString(type) + "\n" +
                "}";
    }
}
