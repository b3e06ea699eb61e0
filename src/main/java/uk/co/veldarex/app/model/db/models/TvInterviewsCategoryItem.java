/*
 * A TvCategoryItem subtype with no extra state; its constructor hands the result straight to the
 * parent's copying constructor.
 */
package uk.co.veldarex.app.model.db.models;

import uk.co.veldarex.app.model.api.models.TvCategoryResult;

public class TvInterviewsCategoryItem extends TvCategoryItem {

    public TvInterviewsCategoryItem() {
    }

    public TvInterviewsCategoryItem(TvCategoryResult tvCategoryResult) {
        super(tvCategoryResult);
    }
}
