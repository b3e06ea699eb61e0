/*
 * A TvCategoryItem subtype that adds nothing; its constructor only passes the result to the
 * parent's copying constructor.
 */
package uk.co.veldarex.app.model.db.models;

import uk.co.veldarex.app.model.api.models.TvCategoryResult;

public class TvHighlightsCategoryItem extends TvCategoryItem {

    public TvHighlightsCategoryItem() {
    }

    public TvHighlightsCategoryItem(TvCategoryResult tvCategoryResult) {
        super(tvCategoryResult);
    }
}
