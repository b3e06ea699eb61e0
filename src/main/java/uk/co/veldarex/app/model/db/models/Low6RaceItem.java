/*
 * Stores one race as a Realm object together with its horses. The API constructor copies the
 * scalar fields, turns the start value into a java.util.Date, and converts each horse entry in the
 * API horse result into a Low6RaceHorseItem appended to a new RealmList. After that the object
 * only exposes getters, and equality and hashing also take in the horse list.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.Low6HorseResult;
import uk.co.veldarex.app.model.api.models.Low6RaceResult;

public class Low6RaceItem extends RealmObject {

    @PrimaryKey
    private Long id;

    private String name;

    private Integer raceNo;

    private Date start;

    private String startTime;

    /**
     * Horses owned by this race; for instances built by the API constructor it is never null, even
     * when no horses arrive.
     */
    private RealmList<Low6RaceHorseItem> horses;

    public Low6RaceItem() {
    }

    public Low6RaceItem(final Low6RaceResult.Low6RaceItemResult race) {
        this.id = race.getId();
        this.name = race.getName();
        this.raceNo = race.getRaceNo();
        // A missing start stays null instead of calling toDate on null.
        this.start = race.getStart() != null ? race.getStart().toDate() : null;
        this.startTime = race.getStartTime();
        // Must be created before addHorses, which appends to the list without checking it.
        this.horses = new RealmList<>();
        addHorses(race.getHorses());
    }

    /**
     * Adds nothing when the result or its item list is null or empty; otherwise it adds one
     * Low6RaceHorseItem per item in the API's order, e.g. three items give a list of size three.
     */
    private void addHorses(final Low6HorseResult horseResult) {
        if (horseResult != null) {
            final List<Low6HorseResult.Low6RaceHorseItemResult> horseItems = horseResult.getItems();
            if (horseItems != null && !horseItems.isEmpty()) {
                for (Low6HorseResult.Low6RaceHorseItemResult horse : horseItems) {
                    this.horses.add(new Low6RaceHorseItem(horse));
                }
            }
        }
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRaceNo() {
        return raceNo;
    }

    public Date getStart() {
        return start;
    }

    public RealmList<Low6RaceHorseItem> getHorses() {
        return horses;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Low6RaceItem model = (Low6RaceItem) o;
        // Also compares the horse lists, so two races with the same scalar fields can still
        // differ.
        return Objects.equals(this.id, model.id)
                && Objects.equals(this.name, model.name)
                && Objects.equals(this.raceNo, model.raceNo)
                && Objects.equals(this.start, model.start)
                && Objects.equals(this.startTime, model.startTime)
                && Objects.equals(this.horses, model.horses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, raceNo, start, startTime, horses);
    }

    @Override
    public String toString() {
        return "class " + this.getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    name: " + StringUtils.toIndentedString(name) + "\n" +
                "    raceNo: " + StringUtils.toIndentedString(raceNo) + "\n" +
                "    start: " + StringUtils.toIndentedString(start) + "\n" +
                "    startTime: " + StringUtils.toIndentedString(startTime) + "\n" +
                "    horses: " + StringUtils.toIndentedString(horses) + "\n" +
                "}";
    }

}
