/*
 * Carries a list of entries that Gson writes or reads under the key "entries". Each Low6ItemModel
 * pairs a raceId and a horseId with a horseName.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Low6Model {

    public static class Low6ItemModel {

        @SerializedName("raceId")
        private Long raceId;
        @SerializedName("horseId")
        private Long horseId;

        private String horseName;

        public Low6ItemModel() {
        }

        public Low6ItemModel(Long raceId, Long horseId, String horseName) {
            this.raceId = raceId;
            this.horseId = horseId;
            this.horseName = horseName;
        }

        public Long getRaceId() {
            return raceId;
        }

        public void setRaceId(Long raceId) {
            this.raceId = raceId;
        }

        public Long getHorseId() {
            return horseId;
        }

        public void setHorseId(Long horseId) {
            this.horseId = horseId;
        }

        public String getHorseName() {
            return horseName;
        }

        public void setHorseName(String horseName) {
            this.horseName = horseName;
        }
    }

    @SerializedName("entries")
    private List<Low6ItemModel> entries;

    /**
     * Starts with an empty list, so getEntries returns a list rather than null unless null is
     * later passed in. Gson uses this no-arg constructor, so a missing "entries" key also leaves
     * the list empty.
     */
    public Low6Model() {
        entries = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public Low6Model(List<Low6ItemModel> entries) {
        this.entries = entries;
    }

    public List<Low6ItemModel> getEntries() {
        return entries;
    }

    public void setEntries(List<Low6ItemModel> entries) {
        this.entries = entries;
    }

}
