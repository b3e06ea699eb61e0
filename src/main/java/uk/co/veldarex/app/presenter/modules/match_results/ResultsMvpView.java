package uk.co.veldarex.app.presenter.modules.match_results;

import android.support.annotation.Nullable;

import uk.co.veldarex.app.presenter.MvpView;

/** <p> <b> MVP Results View </b> - interface to define actions which Presenter could call </p> */
public interface ResultsMvpView extends MvpView {

  /**
   * Called only after the fetched results are written to the database, so the view reads them back
   * from there.
   */
  void onMatchInfoSuccess();

  /**
   * Receives the error from the failed request or database write.
   */
  void onError(@Nullable Throwable throwable);
}
