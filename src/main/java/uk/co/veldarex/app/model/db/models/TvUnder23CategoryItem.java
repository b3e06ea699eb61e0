/*
 * A TvCategoryItem subtype with no extra state; its constructor hands the result straight to the
 * parent's copying constructor.
 */
package uk.co.veldarex.app.model.db.models;

import uk.co.veldarex.app.model.api.models.TvCategoryResult;

public class TvUnder23CategoryItem extends TvCategoryItem {

    public TvUnder23CategoryItem() {
    }

    public TvUnder23CategoryItem(TvCategoryResult tvCategoryResult) {
        super(tvCategoryResult);
    }
}
