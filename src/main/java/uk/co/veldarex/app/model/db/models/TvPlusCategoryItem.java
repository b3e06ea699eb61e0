/*
 * A TvCategoryItem subtype with no state of its own; its constructor just forwards the result to
 * the parent.
 */
package uk.co.veldarex.app.model.db.models;

import uk.co.veldarex.app.model.api.models.TvCategoryResult;

public class TvPlusCategoryItem extends TvCategoryItem {

    public TvPlusCategoryItem() {
    }

    public TvPlusCategoryItem(TvCategoryResult tvCategoryResult) {
        super(tvCategoryResult);
    }
}
