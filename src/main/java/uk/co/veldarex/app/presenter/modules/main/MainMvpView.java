/*
 * Contract for the main screen's view: it receives the active offer, a random unstarted offer and
 * a remaining count, plus errors, redemption results and offer-state refreshes.
 */
package uk.co.veldarex.app.presenter.modules.main;

import android.support.annotation.Nullable;

import uk.co.veldarex.app.model.db.models.OfferItem;
import uk.co.veldarex.app.presenter.MvpView;

/**
 * Main MVP view
 */
public interface MainMvpView extends MvpView {

    void onOffersSuccessful(OfferItem activeOfferItem, OfferItem randomOfferItem, Integer remaining);

    void onError(@Nullable final Throwable e);

    void onOfferRedeemSuccessful(final OfferItem offerItem);

    void onOfferUpdated();
}
