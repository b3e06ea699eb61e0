/*
 * Marker view contract for the social feed screen, adding no methods to MvpView.
 */
package uk.co.veldarex.app.presenter.modules.feed;

import uk.co.veldarex.app.presenter.MvpView;

public interface SocialFeedMvpView extends MvpView {

}
