/*
 * Callbacks for the low6 screen: a saved image, the competition's title, description, item and
 * leaderboard, a racecard item list, event ids, a posted entry's title, or an error.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.support.annotation.Nullable;

import java.util.List;

import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.presenter.MvpView;

public interface Low6MvpView extends MvpView {

    void onImageSavedSuccessfully();
    void onLow6Successful(String title, String description, Low6Item low6Item, List<Low6Presenter.LeaderBoard> leaderboard);
    void onRaceCardSuccess(List<Low6Item> low6ItemList);
    void onEventIdsSuccess(List<Long> eventIds);
    void onPostLow6Successful(String title);

    void onError(@Nullable Throwable t);

}
