/*
 * Stores one horse of a race as a Realm object, filled field by field from an API result by the
 * copying constructor. Low6RaceItem builds one of these for each entry in a race's horse list and
 * keeps them in its RealmList. Apart from the selection flag, which has a setter, the values are
 * only read after construction, and getName can substitute a label built from the saddle-cloth
 * number.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.Low6HorseResult;

public class Low6RaceHorseItem extends RealmObject {

    /**
     * Realm primary key, taken from the API result's id.
     */
    @PrimaryKey
    private Long id;

    private String name;

    private Integer position;

    private Integer saddleClothNo;

    private String jockey;

    private String thumbnailUrl;

    private String imageUrl;

    private Integer numerator;

    private Integer denominator;

    private Integer favouritePosition;

    private String form;

    /**
     * Selection state for the UI; it is the only field with a setter, is not filled from the API,
     * and is left out of equals, hashCode and toString, so toggling it never changes equality.
     */
    private boolean isSelected;

    /**
     * Realm needs this public no-argument constructor to create instances when reading from the
     * database.
     */
    public Low6RaceHorseItem() {
    }

    /**
     * Copies every API field except the selection flag, which starts false; raceHorse must not be
     * null or the first getter call throws.
     */
    public Low6RaceHorseItem(final Low6HorseResult.Low6RaceHorseItemResult raceHorse) {
        this.id = raceHorse.getId();
        this.name = raceHorse.getName();
        this.position = raceHorse.getPosition();
        this.jockey = raceHorse.getJockey();
        this.saddleClothNo = raceHorse.getSaddleClothNo();
        this.thumbnailUrl = raceHorse.getThumbnailUrl();
        this.numerator = raceHorse.getNumerator();
        this.form = raceHorse.getForm();
        this.denominator = raceHorse.getDenominator();
        this.favouritePosition = raceHorse.getFavouritePosition();
        this.imageUrl = raceHorse.getImageUrl();
    }

    public Long getId() {
        return id;
    }

    /**
     * Only when the flavor value matches "stratford", ignoring case, does a null name with a known
     * saddle-cloth number give a generated label, e.g. saddleClothNo 7 yields "Over: 7"; in every
     * other case the stored name, possibly null, is returned.
     */
    public String getName() {
        return "stratford".equalsIgnoreCase(AppFlavor.NORTHAMPTON.getValue()) ? (name == null
                && saddleClothNo != null ? String.format("Over: %s", String.valueOf(saddleClothNo))
                : name) : name;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getSaddleClothNo() {
        return saddleClothNo;
    }

    public String getJockey() {
        return jockey;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getNumerator() {
        return numerator;
    }

    public Integer getDenominator() {
        return denominator;
    }

    public Integer getFavouritePosition() {
        return favouritePosition;
    }

    public String getForm() {
        return form;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Compares the eleven persisted fields by value with null-safe Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Low6RaceHorseItem model = (Low6RaceHorseItem) o;
        return Objects.equals(this.id, model.id)
                && Objects.equals(this.name, model.name)
                && Objects.equals(this.position, model.position)
                && Objects.equals(this.saddleClothNo, model.saddleClothNo)
                && Objects.equals(this.jockey, model.jockey)
                && Objects.equals(this.thumbnailUrl, model.thumbnailUrl)
                && Objects.equals(this.numerator, model.numerator)
                && Objects.equals(this.denominator, model.denominator)
                && Objects.equals(this.form, model.form)
                && Objects.equals(this.favouritePosition, model.favouritePosition)
                && Objects.equals(this.imageUrl, model.imageUrl);
    }

    /**
     * Hashes every field that equals compares except jockey, which stays consistent with equals
     * because equal objects share all of these values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, position, saddleClothNo, thumbnailUrl, numerator, denominator, form, favouritePosition, imageUrl);
    }

    /**
     * The debug text lists only id, name, position, saddle-cloth number and both URLs, each passed
     * through StringUtils.toIndentedString.
     */
    @Override
    public String toString() {
        return "class " + this.getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    name: " + StringUtils.toIndentedString(name) + "\n" +
                "    position: " + StringUtils.toIndentedString(position) + "\n" +
                "    saddleClothNo: " + StringUtils.toIndentedString(saddleClothNo) + "\n" +
                "    thumbnailUrl: " + StringUtils.toIndentedString(thumbnailUrl) + "\n" +
                "    imageUrl: " + StringUtils.toIndentedString(imageUrl) + "\n" +
                "}";
    }

}
