/*
 * Fills the injected fields of a MomResultActivity from three providers. The database manager is
 * set through BaseActivity_MembersInjector, then the spinner and the match-center presenter are
 * each read with get() and assigned directly. create and the constructor only store the providers,
 * and nothing is fetched until injectMembers runs. The two static methods each set a single field
 * for callers that inject fields separately.
 */
package uk.co.veldarex.app.view.modules.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class MomResultActivity_MembersInjector implements MembersInjector<MomResultActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;

  public MomResultActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert matchCenterPresenterProvider != null;
    this.matchCenterPresenterProvider = matchCenterPresenterProvider;
  }

  public static MembersInjector<MomResultActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    return new MomResultActivity_MembersInjector(
        databaseManagerProvider, spinnerLoadingProvider, matchCenterPresenterProvider);
  }

  @Override
  public void injectMembers(MomResultActivity instance) {
    if (instance == null) {
      // A null target fails at once instead of part-way through the assignments.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // Each injection calls get() again, so whether the same instance is shared depends on the
    // provider's scope.
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }

  public static void injectSpinnerLoading(
      MomResultActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectMatchCenterPresenter(
      MomResultActivity instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }
}
