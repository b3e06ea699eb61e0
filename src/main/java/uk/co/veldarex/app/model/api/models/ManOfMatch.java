/*
 * Gson target for one contest with a list of stars, nested under a top-level "data" object. No
 * field carries @SerializedName, so each JSON key must match its field name exactly, for example
 * "submitMessage" or "stars".
 */
package uk.co.veldarex.app.model.api.models;

import java.util.List;

public class ManOfMatch {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * id is a primitive int, so an absent "id" reads as 0 rather than null.
         */
        private int id;
        private String title;
        private String summary;
        /**
         * start and end stay raw strings; no date parsing happens in this class.
         */
        private String start;
        private String end;
        private String image;
        private String thumb;
        private String description;
        private String submitMessage;
        private List<StarsEntity> stars;

        public String getSubmitMessage() {
            return submitMessage;
        }

        public String getDescription() {
            return description;
        }

        public List<StarsEntity> getStars() {
            return stars;
        }

        public String getImage() {
            return image;
        }

        public String getThumb() {
            return thumb;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One entry of the stars list. It has getters only, its fields are filled by Gson reflection,
     * and id defaults to 0 when absent.
     */
    public static class StarsEntity {

        private int id;
        private String name;
        private String image;
        private String thumb;

        public String getImage() {
            return image;
        }

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
