/*
 * Gson target for a sign-in error body: an error string, an error list, a status code and a url,
 * all read through getters.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorSignIn {
    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("errors")
    @Expose
    private List<String> errors = null;

    /**
     * This field is a primitive, so a body without status_code leaves it at 0.
     */
    @SerializedName("status_code")
    @Expose
    private int status_code;

    @SerializedName("url")
    @Expose
    private String url;

    public List<String> getErrors() {
        return errors;
    }

    public String getError() {
        return error;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getUrl() {
        return url;
    }
}
