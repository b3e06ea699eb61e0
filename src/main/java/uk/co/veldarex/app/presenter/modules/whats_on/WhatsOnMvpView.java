/*
 * Callbacks for the what's-on screen: stored list results, one article's HTML, or an error that
 * may be null.
 */
package uk.co.veldarex.app.presenter.modules.whats_on;

import android.support.annotation.Nullable;

import io.realm.RealmResults;

import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.presenter.MvpView;

public interface WhatsOnMvpView extends MvpView {

  void onWhatsOnError(@Nullable Throwable throwable);

  void onWhatsOnSuccessful(RealmResults<WhatsOnItem> whatsOnItems);

  void onWhatsOnFullSuccessful(String html);
}
