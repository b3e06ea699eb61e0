/*
 * Reads an error body whose "error" key holds a nested ErrorResult.ErrorMessageResult, and hands
 * back its message, or null when that key was absent.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

public class ErrorResultAlternative {
    @SerializedName("error")
    private ErrorResult.ErrorMessageResult errorsMessage;

    public String getMessage() {
        return errorsMessage != null ? errorsMessage.getMessage() : null;
    }
}
