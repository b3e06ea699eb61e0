package uk.co.veldarex.app.presenter.modules.competitions;

import android.support.annotation.Nullable;

import uk.co.veldarex.app.presenter.MvpView;

/**
 * MVP view interface.
 * In any case the view needs for showLoading and hideLoading implementation
 */
public interface RaceCardMvpView extends MvpView {
    void onRaceCardSuccessful();


    /**
     * The throwable may be null, so implementations must handle a missing cause.
     */
    void onError(@Nullable Throwable throwable);
}
