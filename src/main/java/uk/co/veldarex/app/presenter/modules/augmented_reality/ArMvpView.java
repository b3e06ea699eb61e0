/*
 * Adds the augmented-reality outcomes a view receives from ArPresenter: no AR available, loaded
 * results, errors and the alternate success.
 */
package uk.co.veldarex.app.presenter.modules.augmented_reality;

import uk.co.veldarex.app.model.api.models.AugmentedRealityResult;
import uk.co.veldarex.app.presenter.MvpView;

public interface ArMvpView extends MvpView {
  void showNoArDialog();
  void onArSuccess(AugmentedRealityResult augmentedRealityResult);
  void onArError(Throwable throwable);
  void onNewArSuccess();
}
