/*
 * Stores rugby details as a Realm object under the fixed primary key PK, turning each API
 * DataRugby entry into a DataRugbyItem kept in an ordered RealmList. The API constructor creates
 * that list before calling addData, and addData only ever appends to it.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import uk.co.veldarex.app.model.api.models.DataRugby;
import uk.co.veldarex.app.model.api.models.RugbyDetails;

public class RugbyDetailsItem extends RealmObject {

    /**
     * Every instance built from the API takes this same key, so all such instances share one
     * primary-key value.
     */
    public static final String PK = "0";

    @PrimaryKey
    private String ID;
    private RealmList<DataRugbyItem> dataRugbyItems;

    public RugbyDetailsItem() {
    }

    public RugbyDetailsItem(RugbyDetails rugbyDetails) {
        ID = PK;
        dataRugbyItems = new RealmList<>();
        addData(rugbyDetails.getData());
    }

    /**
     * Add data.
     *
     * @param dataRugby the data rugby
     */
    public void addData(List<DataRugby> dataRugby) {
        // A null or empty list leaves the items unchanged; otherwise each entry is appended, in
        // order, after any items already present.
        if (dataRugby == null || dataRugby.isEmpty()) return;

        for (DataRugby dr : dataRugby) {
            getDataRugbyItems().add(new DataRugbyItem(dr));
        }
    }


    /**
     * Gets the rugby data items.
     *
     * @return the rugby data items
     */
    public RealmList<DataRugbyItem> getDataRugbyItems() {
        return dataRugbyItems;
    }

}
