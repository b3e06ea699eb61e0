/*
 * Loads augmented-reality data page by page and hands it to an ArMvpView. performApiCall starts
 * request, which subscribes on the IO scheduler, delivers on the main thread, drops results once
 * the view is detached, and turns a null or empty page into an error through checkIfArAvailble.
 * Each page is merged into the shared results, and requestNext fetches the next page by calling
 * request again. After the last page the files are downloaded and the view is told when that
 * finishes. Errors from any stage go to onErrorRequest.
 */
package uk.co.veldarex.app.presenter.modules.augmented_reality;

import android.app.DownloadManager;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.ArUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.AugmentedRealityResult;
import uk.co.veldarex.app.presenter.Presenter;

public class ArPresenter extends Presenter<ArMvpView> {

  public static final String TAG = ArPresenter.class.getSimpleName();
  private ApiClient apiClient;
  private AppApi api;
  private Context context;
  /**
   * The next page to fetch and the merged data of all pages fetched so far; both persist across
   * the whole paging chain.
   */
  int currentPage = 1;
  AugmentedRealityResult results = new AugmentedRealityResult();

  public ArPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
      ApiClient apiClient) {
    super(compositeDisposable);
    this.context = context;
    this.apiClient = apiClient;
  }

  public void performApiCall() {
    // The API service is created lazily once and reused for every page.
    if (api == null) {
      api = apiClient.createService(AppApi.class);
    }
    request(api.augmentedReality(currentPage));
  }

  private void downloadAndExtractArFiles(AugmentedRealityResult augmentedRealityResult,
      UnzipListener listener) throws IOException {
    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    // Only the first ArUtils call takes the listener, which reports success or error; an
    // IOException from either call propagates to the caller's catch block.
    ArUtils.downloadFilesToDataNFT(context, downloadManager, augmentedRealityResult, listener);
    ArUtils.downloadFilesToData(downloadManager, augmentedRealityResult);
  }

  private void request(Observable<AugmentedRealityResult> observable) {
    if (isViewAttached()) {
      getMvpView().showLoading();
    }
    getCompositeDisposable().add(observable.subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).filter(response -> isViewAttached())
        .flatMap(checkIfArAvailble())
        .subscribe(augmentedRealityResult -> {
          // When any of these flavour values equals "stratford" ignoring case, the view gets
          // onNewArSuccess and nothing is paged or downloaded.
          if("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue()) ||
              "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue()) ||
              "stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue())) {
            getMvpView().hideLoading();
            getMvpView().onNewArSuccess();
          } else {
            // Collect every page before downloading the AR files
            results.setMarkers(augmentedRealityResult.markers);
            results.data.addAll(augmentedRealityResult.data);
            try {
              if (!requestNext(augmentedRealityResult)) {
                downloadAndExtractArFiles(results, new UnzipListener() {
                  @Override public void onSuccess() {
                    getMvpView().onArSuccess(results);
                    getMvpView().hideLoading();
                  }

                  @Override public void onError(Throwable throwable) {
                    onErrorRequest(throwable);
                  }
                });
              }
            } catch (IOException e) {
              onErrorRequest(e);
            }
          }
        }, this::onErrorRequest));
  }

  private boolean requestNext(AugmentedRealityResult augmentedRealityResult) {
    // More pages remain while current_page is below total_pages; on page 2 of 3 this fetches page
    // 3 and returns true, so the caller waits instead of downloading.
    if (augmentedRealityResult != null && augmentedRealityResult.meta.pagination.current_page < augmentedRealityResult.meta.pagination.total_pages) {
      if(api == null) {
        api = apiClient.createService(AppApi.class);
      }
      request(api.augmentedReality(++currentPage));
      return true;
    }
    return false;
  }

  private Function<AugmentedRealityResult, ObservableSource<AugmentedRealityResult>> checkIfArAvailble() {
    return response -> {
      Observable<AugmentedRealityResult> observable = null;
      if (response == null) {
        observable = Observable.error(new Throwable());
      } else if (response.data.isEmpty()) {
        // An empty page hides loading and shows the no-AR dialog, and the error emitted next also
        // reaches onErrorRequest through the subscriber.
        getMvpView().hideLoading();
        getMvpView().showNoArDialog();
        observable = Observable.error(new Throwable());
      } else {
        observable = Observable.just(response);

      }
      return observable;
    };
  }

  private Function<AugmentedRealityResult, ObservableSource<AugmentedRealityResult>> requestNext() {
    return response -> {
      if (response.meta.pagination.current_page < response.meta.pagination.total) {

      }
      return Observable.just(response);
    };
  }

  /**
   * The base class's getErrorThrowable converts the throwable before the view receives it.
   */
  public void onErrorRequest(Throwable throwable) {
    getMvpView().onArError(getErrorThrowable(context, throwable));
    getMvpView().hideLoading();
  }

  @Override
  public void onViewAttached() {

  }

  public interface UnzipListener {
    void onSuccess();
    void onError(Throwable throwable);
  }
}
