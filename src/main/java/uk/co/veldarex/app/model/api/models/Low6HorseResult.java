/*
 * Holds a list of horse entries parsed by Gson: the JSON key "data" fills the items list, and each
 * element becomes a Low6RaceHorseItemResult. Low6RaceResult embeds this type as the "horses" value
 * of a race. So in race JSON the horses arrive as an object wrapping a "data" array, not as a bare
 * array.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Low6HorseResult {

    /**
     * Gson fills these private fields by reflection. Only getters are exposed, and age, status and
     * weight are read from JSON but have no getter here.
     */
    public class Low6RaceHorseItemResult {
        @SerializedName("age")
        private String age;
        @SerializedName("denominator")
        private Integer denominator;
        @SerializedName("favouritePosition")
        private Integer favouritePosition;
        @SerializedName("form")
        private String form;
        @SerializedName("id")
        private Long id;
        @SerializedName("image")
        private String imageUrl;
        @SerializedName("jockey")
        private String jockey;
        @SerializedName("name")
        private String name;
        /**
         * numerator and denominator are kept as two separate boxed Integers. Nothing here combines
         * them, and either one is null when its key is missing.
         */
        @SerializedName("numerator")
        private Integer numerator;
        @SerializedName("finishPosition")
        private Integer position;
        @SerializedName("saddleClothNo")
        private Integer saddleClothNo;

        @SerializedName("status")
        private String status;
        @SerializedName("thumb")
        private String thumbnailUrl;
        @SerializedName("trainer")
        private String trainer;
        @SerializedName("weight")
        private String weight;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPosition() {
            return position;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public Integer getSaddleClothNo() {
            return saddleClothNo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTrainer() {
            return trainer;
        }

        public Integer getFavouritePosition() {
            return favouritePosition;
        }

        public String getForm() {
            return form;
        }

        public String getJockey() {
            return jockey;
        }

        public Integer getNumerator() {
            return numerator;
        }

        public Integer getDenominator() {
            return denominator;
        }
    }

    @SerializedName("data")
    private List<Low6RaceHorseItemResult> items;

    public List<Low6RaceHorseItemResult> getItems() {
        return items;
    }

    public void setItems(List<Low6RaceHorseItemResult> items) {
        this.items = items;
    }
}
