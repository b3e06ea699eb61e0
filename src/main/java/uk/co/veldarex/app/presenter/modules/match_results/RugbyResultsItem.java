/*
 * Realm object that stores one rugby response as a list of DataRugbyItem rows under a fixed
 * primary key.
 */
package uk.co.veldarex.app.presenter.modules.match_results;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import uk.co.veldarex.app.model.api.models.DataRugby;
import uk.co.veldarex.app.model.api.models.RugbyDetails;
import uk.co.veldarex.app.model.db.models.DataRugbyItem;

public class RugbyResultsItem  extends RealmObject {

    /**
     * Every item built from a response gets this key, and Realm keeps primary keys unique, so at
     * most one such item can be stored at a time.
     */
    public static final String PK = "0";

    @PrimaryKey
    private String ID;
    private RealmList<DataRugbyItem> dataRugbyItems;

    public RugbyResultsItem() {
    }

    public RugbyResultsItem(RugbyDetails rugbyDetails) {
        this.ID = PK;
        this.dataRugbyItems = new RealmList<>();
        addData(rugbyDetails.getData());
    }

    /**
     * Null or empty lists add nothing; each DataRugby is appended in order as a new DataRugbyItem.
     * The list must already exist, and only the RugbyDetails constructor creates it.
     */
    public void addData(List<DataRugby> dataRugby) {
        if (dataRugby != null && !dataRugby.isEmpty()) {
            for (DataRugby dr : dataRugby) {
                this.dataRugbyItems.add(new DataRugbyItem(dr));
            }
        }
    }

    public RealmList<DataRugbyItem> getDataRugbyItems() {
        return this.dataRugbyItems;
    }

}
