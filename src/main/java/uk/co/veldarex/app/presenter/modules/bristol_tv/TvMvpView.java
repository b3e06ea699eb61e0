/*
 * Callbacks a view implements to receive TV lists, stream links, session steps and refusal
 * messages from BristolTVPresenter on the main thread.
 */
package uk.co.veldarex.app.presenter.modules.bristol_tv;

import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.db.models.TvItem;
import uk.co.veldarex.app.presenter.MvpView;

public interface TvMvpView extends MvpView {

    void onTvSuccess(TvItem result);

    void onTvListSuccess(BctvCategoryListResult result);

    void onError(Throwable throwable);

    void onTvStreamSuccess(String urlLink);

    void onStartSession(String sessionId);

    void onLiveStreamSuccess(String sessionId);

    /**
     * BristolTVPresenter passes null for the third argument.
     */
    void onKSession(String kSession, String customerId, String videInfoEntryId);

    void onSessionSuccess();

    void unAuthenticated();
    void onIncorrectCredentials();
    void onKsessionJwt(String jwtToken);

    void onSetSession();


    /**
     * Receives either a fixed refusal text or the server's own error message.
     */
    void onNoSubscription(String messageStatus);
}
