/*
 * Gson target for a response whose keys start with capital letters: Status, KSession,
 * ErrorMessage, UtcNow, LocationFromIp, CurrentCustomerSessionStatus and CurrentCustomerSession,
 * each with a getter and a setter. Gson matches keys case-sensitively, so these annotations are
 * what let the capitalised keys reach the lower-case fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTvResult {
    /**
     * Status is a boxed Integer, so an absent Status stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("KSession")
    private String kSession;

    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * UtcNow stays as the raw string from the response and is not parsed into a time.
     */
    @Expose
    @SerializedName("UtcNow")
    private String utcNow;

    @Expose
    @SerializedName("LocationFromIp")
    private LocationFromIp locationFromIp;

    /**
     * This value is also boxed, so when it is absent it stays null instead of becoming a number.
     */
    @Expose
    @SerializedName("CurrentCustomerSessionStatus")
    private Integer currentCustomerSessionStatus;

    @Expose
    @SerializedName("CurrentCustomerSession")
    private CurrentCustomerSession currentCustomerSession;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getKSession() {
        return kSession;
    }

    public void setKSession(String kSession) {
        this.kSession = kSession;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getUtcNow() {
        return utcNow;
    }

    public void setUtcNow(String utcNow) {
        this.utcNow = utcNow;
    }

    public LocationFromIp getLocationFromIp() {
        return locationFromIp;
    }

    public void setLocationFromIp(LocationFromIp locationFromIp) {
        this.locationFromIp = locationFromIp;
    }

    public Integer getCurrentCustomerSessionStatus() {
        return currentCustomerSessionStatus;
    }

    public void setCurrentCustomerSessionStatus(Integer currentCustomerSessionStatus) {
        this.currentCustomerSessionStatus = currentCustomerSessionStatus;
    }

    public CurrentCustomerSession getCurrentCustomerSession() {
        return currentCustomerSession;
    }

    public void setCurrentCustomerSession(CurrentCustomerSession currentCustomerSession) {
        this.currentCustomerSession = currentCustomerSession;
    }
}
