/*
 * Fetches the what's-on list and article bodies from the API into the local database and hands the
 * view Realm results read back from it. requestIfEmpty serves stored items or fetches the first
 * page, requestNext fetches the page after the stored current page, and requestFullArticle fetches
 * one article's content. Network calls run on the IO scheduler, results arrive on the main thread,
 * and each subscription joins the shared CompositeDisposable. The AppApi service is created on
 * first use and then reused.
 */
package uk.co.veldarex.app.presenter.modules.whats_on;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;
import io.realm.Sort;

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.WhatsOnItemDataResult;
import uk.co.veldarex.app.model.api.models.WhatsOnResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.WhatsOn;
import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.presenter.Presenter;

public class WhatsOnPresenter extends Presenter<WhatsOnMvpView> {

  private AppApi api;
  private Context context;
  private ApiClient apiClient;
  private DatabaseManager databaseManager;

  public WhatsOnPresenter(final CompositeDisposable compositeDisposable,
                         @ApplicationContext final Context context,
                         final ApiClient apiClient,
                         final DatabaseManager databaseManager) {
    super(compositeDisposable);
    this.context = context;
    this.apiClient = apiClient;
    this.databaseManager = databaseManager;
  }

  @Override
  public void onViewAttached() {

  }

  public void requestIfEmpty() {
    final RealmResults<WhatsOnItem> events = getRealmResults();
    // A null or empty result counts as nothing stored, so a network fetch with the loading
    // indicator runs; otherwise the stored items go straight to an attached view.
    if (events == null || events.isEmpty()) {
      request(true);
    } else if (isViewAttached()) {
      getMvpView().onWhatsOnSuccessful(events);
    }
  }

  public void request(boolean showLoading) {
    if (api == null)
      this.api = apiClient.createService(AppApi.class);
    request(showLoading, api.whatsOn());
  }

  public void requestNext() {
    // Paging state is read from the WhatsOn row with id "0", and nothing is requested until that
    // row exists with both page counts set.
    final WhatsOn event = databaseManager.findById(WhatsOn.class, "0");
    // For current page 2 of 5 the call asks for page 3; at page 5 of 5 nothing is requested.
    if (event != null
        &&
        event.getCurrentPage() != null
        &&
        event.getTotalPages() != null
        &&
        event.getCurrentPage() < event.getTotalPages()) {
      if (api == null)
        this.api = apiClient.createService(AppApi.class);
      request(false, api.whatsOn(event.getCurrentPage().longValue() + 1L));
    }
  }

  private void request(boolean showLoading, Observable<WhatsOnResult> observable) {
    if (showLoading && isViewAttached())
      getMvpView().showLoading();

    // The filter runs on the main thread after observeOn and drops responses once the view has
    // detached, so the subscriber below never touches a missing view.
    getCompositeDisposable().add(observable
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .filter(response -> isViewAttached())
      .subscribe(response -> {
        try {
          // A failed save is only logged; the view is still told of success with whatever the
          // database already holds.
          databaseManager.createOrUpdate(new WhatsOn(response));
        } catch (DatabaseManager.DatabaseManagerException e) {
          Log.e(WhatsOnPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }
        getMvpView().hideLoading();
        getMvpView().onWhatsOnSuccessful(getRealmResults());
      }, this::onErrorRequest));
  }

  public void requestFullArticle(long articleId) {
    if (api == null)
      api = apiClient.createService(AppApi.class);
    requestFullArticle(api.whatsOnFullArticle(articleId));
  }

  private void requestFullArticle(Observable<WhatsOnItemDataResult> observable) {
    if (isViewAttached())
      getMvpView().showLoading();

    getCompositeDisposable().add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(response -> isViewAttached())
            .subscribe(response -> {
              try {
                final WhatsOnItem item = databaseManager.createOrUpdate(new WhatsOnItem(response));
                // A null item gives the view null content.
                getMvpView().onWhatsOnFullSuccessful(item != null ? item.getContent() : null);
              } catch (DatabaseManager.DatabaseManagerException e) {
                Log.e(WhatsOnPresenter.class.getSimpleName(), e.getLocalizedMessage());
                // After reporting the error, control still falls through to hideLoading below.
                onErrorRequest(e);
              }
              getMvpView().hideLoading();
            }, this::onErrorRequest));
  }

  public RealmResults<WhatsOnItem> getRealmResults() {
    // Sorted ascending by date, with title breaking ties, and read from the database manager's
    // Realm instance.
    return databaseManager.getRealm()
        .where(WhatsOnItem.class)
        .findAllSorted(
            new String[] {
                "date",
                "title"
            },
            new Sort[] {
                Sort.ASCENDING,
                Sort.ASCENDING
            });
  }

  private void onErrorRequest(Throwable throwable) {
    // The raw throwable is converted by getErrorThrowable, using the application context, before
    // it reaches the view.
    getMvpView().onWhatsOnError(getErrorThrowable(context, throwable));
    getMvpView().hideLoading();
  }

  public void clearData() {
    try {
      // WhatsOn rows go first, then WhatsOnItem rows; an exception in the first delete skips the
      // second.
      databaseManager.deleteByClass(WhatsOn.class);
      databaseManager.deleteByClass(WhatsOnItem.class);
    } catch (DatabaseManager.DatabaseManagerException e) {
      Log.e(WhatsOnPresenter.class.getSimpleName(), e.getLocalizedMessage());
    }
  }
}
