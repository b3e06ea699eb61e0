/*
 * Callbacks a camera screen implements to receive fetched asset items, errors as a throwable or
 * resource id, the stages of video processing, and an unsupported-feature dialog.
 */
package uk.co.veldarex.app.presenter.modules.camera;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.List;

import uk.co.veldarex.app.model.db.models.AssetItem;
import uk.co.veldarex.app.presenter.MvpView;

public interface CameraMvpView extends MvpView {

    void onAssetsSuccessful(List<AssetItem> items);

    void onError(@Nullable Throwable throwable);

    void onError(int resourceId);

    void onVideoCapturedStart();

    void onVideoCapturedFinish(Uri uri, File file);

    void onVideoCapturedFailure();

    void showUnsupportedExceptionDialog(@Nullable Throwable throwable);
}
