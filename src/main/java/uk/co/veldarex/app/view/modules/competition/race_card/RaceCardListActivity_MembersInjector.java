/*
 * Fills the activity's injected fields from three Providers. injectMembers throws
 * NullPointerException for a null activity. It then sets the database manager through
 * BaseActivity_MembersInjector before the activity's own spinnerLoading and presenter, so
 * superclass members are filled first. Each field gets whatever its provider's get returns at that
 * moment. The static inject methods set one field each and skip the null check.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class RaceCardListActivity_MembersInjector
    implements MembersInjector<RaceCardListActivity> {
  /**
   * Provider for the database manager field that BaseActivity declares, held here so that one
   * injector fills the whole class hierarchy.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Low6Presenter> presenterProvider;

  public RaceCardListActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Low6Presenter> presenterProvider) {
    // These asserts check the providers only when Java assertions are enabled.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RaceCardListActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Low6Presenter> presenterProvider) {
    return new RaceCardListActivity_MembersInjector(
        databaseManagerProvider, spinnerLoadingProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RaceCardListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectSpinnerLoading(
      RaceCardListActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      RaceCardListActivity instance, Provider<Low6Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
