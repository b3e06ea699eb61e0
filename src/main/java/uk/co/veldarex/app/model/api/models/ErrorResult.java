package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The app API's error body: {"error": {"message": ..., "status_code": ...}}.
 */
public class ErrorResult {

    public static class ErrorMessageResult {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
