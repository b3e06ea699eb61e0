/*
 * Gson model of the error body; getError gives the inner message and status, or null when the
 * reply has no "error" key.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The app API's error body: {"error": {"message": ..., "status_code": ...}}.
 */
public class ErrorResult {

    @SerializedName("error")
    private ErrorMessageResult error;

    public ErrorMessageResult getError() {
        return error;
    }

    public static class ErrorMessageResult {

        @SerializedName("message")
        private String message;

        /**
         * A primitive, so a body without "status_code" reads as 0, not null.
         */
        @SerializedName("status_code")
        private int statusCode;

        public String getMessage() {
            return message;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
