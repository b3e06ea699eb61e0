/*
 * Holds an error code and a token, exposed through getters only; nothing here sets them.
 */
package uk.co.veldarex.app.model.api.models;

public class OptaError {
    private String errorCode;
    private String token;

    public String getToken() {
        return token;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
