// Stand-in for the Kaltura player SDK's KPError (com.kaltura.playersdk.types): a player error.
package com.kaltura.playersdk.types;

public class KPError {

    private final String errorMsg;

    public KPError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
