/*
 * Callbacks for the prize draw screen: draw data with title and description, a successful
 * submission's title, or an error that may be null.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.support.annotation.Nullable;

import uk.co.veldarex.app.model.db.models.PrizeDrawItem;
import uk.co.veldarex.app.presenter.MvpView;

public interface PrizeDrawMvpView extends MvpView {

    void onPrizeDrawSuccessful(String title, String description, PrizeDrawItem data);

    void onPrizeDrawSubmissionSuccessful(String title);

    void onError(@Nullable Throwable t);

}
