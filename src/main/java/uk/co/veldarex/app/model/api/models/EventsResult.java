package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list of events (api/events): one EventData per event under "data".
 */
public class EventsResult {

    @SerializedName("data")
    private List<EventData> eventData;

    public List<EventData> getEventData() {
        return eventData;
    }
}
