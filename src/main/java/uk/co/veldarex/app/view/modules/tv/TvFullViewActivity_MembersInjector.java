/*
 * Fills the injectable fields of TvFullViewActivity from Dagger providers. injectMembers first
 * sets the base class's DatabaseManager through BaseActivity_MembersInjector, then sets the
 * tracker, presenter and spinner, calling get on each provider once per injection. Each static
 * inject method sets a single field.
 */
package uk.co.veldarex.app.view.modules.tv;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class TvFullViewActivity_MembersInjector implements MembersInjector<TvFullViewActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<WhatsOnPresenter> presenterProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  /**
   * These assert checks on the providers run only when Java assertions are enabled.
   */
  public TvFullViewActivity_MembersInjector(Provider<DatabaseManager> databaseManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<WhatsOnPresenter> presenterProvider, Provider<SpinnerLoading> spinnerLoadingProvider) {  
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
  }

  public static MembersInjector<TvFullViewActivity> create(Provider<DatabaseManager> databaseManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<WhatsOnPresenter> presenterProvider, Provider<SpinnerLoading> spinnerLoadingProvider) {  
      return new TvFullViewActivity_MembersInjector(databaseManagerProvider, analyticsTrackerProvider, presenterProvider, spinnerLoadingProvider);
  }

  @Override
  public void injectMembers(TvFullViewActivity instance) {  
    // A null target fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  /**
   * Each static helper sets one field from its provider and does no null check on the instance.
   */
  public static void injectAnalyticsTracker(TvFullViewActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectPresenter(TvFullViewActivity instance, Provider<WhatsOnPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectSpinnerLoading(TvFullViewActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {  
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }
}
