/*
 * Loading and unauthorised-response callbacks that each presenter's view implements.
 */
package uk.co.veldarex.app.presenter;

public interface MvpView {
  void showLoading();

  void hideLoading();

  void onUnauthorisedResponse();
}
