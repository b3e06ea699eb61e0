package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * One event of the events list: its id and its day as "yyyy-MM-dd".
 */
public class EventData {

    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
