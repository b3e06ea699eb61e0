/*
 * Gson target for a list of races under "data". Each race carries its id, name, race number, a
 * start time held both as a DateTime and as a raw string, an alreadyVoted flag, and its runners as
 * a nested Low6HorseResult.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class Low6RaceResult {

    public class Low6RaceItemResult {
        /**
         * JSON "alreadyScored" is exposed as alreadyVoted. It is boxed, so null means the key was
         * absent.
         */
        @SerializedName("alreadyScored")
        private Boolean alreadyVoted;
        @SerializedName("horses")
        private Low6HorseResult horses;
        @SerializedName("id")
        private Long id;

        @SerializedName("name")
        private String name;
        @SerializedName("raceNo")
        private Integer raceNo;

        /**
         * Gson has no built-in adapter for Joda DateTime, so the Gson instance that parses races
         * must have one registered.
         */
        @SerializedName("start")
        private DateTime start;
        @SerializedName("startTime")
        private String startTime;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRaceNo() {
            return raceNo;
        }

        public DateTime getStart() {
            return start;
        }

        public String getStartTime() {
            return startTime;
        }

        public Boolean getAlreadyVoted() {
            return alreadyVoted;
        }

        public Low6HorseResult getHorses() {
            return horses;
        }
    }

    @SerializedName("data")
    private List<Low6RaceItemResult> items;

    public List<Low6RaceItemResult> getItems() {
        return items;
    }

    public void setItems(List<Low6RaceItemResult> items) {
        this.items = items;
    }
}
