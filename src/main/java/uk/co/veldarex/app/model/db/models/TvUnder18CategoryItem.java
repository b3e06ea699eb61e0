/*
 * A TvCategoryItem subtype that adds nothing; its constructor only passes the result to the
 * parent's copying constructor.
 */
package uk.co.veldarex.app.model.db.models;

import uk.co.veldarex.app.model.api.models.TvCategoryResult;

public class TvUnder18CategoryItem extends TvCategoryItem {

    public TvUnder18CategoryItem() {
    }

    public TvUnder18CategoryItem(TvCategoryResult tvCategoryResult) {
        super(tvCategoryResult);
    }
}
