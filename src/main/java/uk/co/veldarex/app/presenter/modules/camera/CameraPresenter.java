/*
 * Drives the camera screen through two flows: downloading border assets page by page into the
 * local database, and turning a recorded video plus optional top and bottom border images into a
 * new MP4 with FFmpeg. When a view attaches, cached files and stored asset items are cleared and
 * the first page is requested. Each stored page triggers the next until the last, after which the
 * items that have a border URL go to the view. Border images are rendered from an ImageView into a
 * PNG in the external cache. Video work loads the FFmpeg binary, builds an overlay filter from the
 * video and border sizes, and reports start, failure and finish through the view.
 */
package uk.co.veldarex.app.presenter.modules.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.FileUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.AssetsResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.Asset;
import uk.co.veldarex.app.model.db.models.AssetItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;

public class CameraPresenter extends Presenter<CameraMvpView> {

    /**
     * Application context, used for the cache directory, string resources, FileProvider URIs and
     * the FFmpeg instance.
     */
    private Context context;
    private ApiClient apiClient;
    private DatabaseManager databaseManager;
    /**
     * Created on the first request and reused for every later page.
     */
    private AppApi api;
    /**
     * Set when the running FFmpeg command fails and reset when a command starts; onFinish reads it
     * to decide whether to report the output file.
     */
    private boolean hasFailed;

    public CameraPresenter(CompositeDisposable compositeDisposable,
                           @ApplicationContext Context context,
                           ApiClient apiClient,
                           DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.databaseManager = databaseManager;
    }

    @Override
    public void onViewAttached() {
        // Each attach starts from scratch: cached files and stored asset items are removed before
        // the first page is fetched. A database failure here is only logged, so the request still
        // runs.
        FileUtils.clearCacheFiles();
        try {
            databaseManager.deleteByClass(AssetItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(CameraPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }

        requestAll();
    }

    public void requestAll() {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        // isNext false makes the result handler wipe stored items before saving this first page.
        request(api.assets(), false);
    }

    private boolean requestNext() {
        // Paging state is read back from the Asset record with id "0", which supplies the current
        // and total page counts.
        Asset asset = databaseManager.findById(Asset.class, "0");

        // Example: currentPage 2 of totalPages 3 requests page 3; after page 3 is saved, 3 < 3
        // fails and the chain ends. A missing record also ends it.
        if (asset != null
                && asset.getCurrentPage() < asset.getTotalPages()) {
            if (api == null) {
                api = apiClient.createService(AppApi.class);
            }

            // Returning true tells the caller to wait for this next page instead of delivering
            // results now.
            request(api.assets(asset.getCurrentPage() + 1), true);

            return true;
        }

        // Nothing is left to fetch, so loading is hidden here and the caller delivers the results.
        if (isViewAttached()) {
            getMvpView().hideLoading();
        }

        return false;
    }

    /**
     * Runs one page request: the network call runs on the io scheduler and results come back on
     * the main thread. The subscription is kept in the CompositeDisposable passed to the
     * constructor.
     */
    private void request(Observable<AssetsResult> observable, boolean isNext) {
        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(assetsResult -> {
                    // The filter above drops results that arrive after the view detached, so
                    // nothing is stored for them.
                    if (isViewAttached()) {
                        try {
                            // Only the first page clears stored items, so items saved from earlier
                            // pages of the same run are kept.
                            if (!isNext) {
                                databaseManager.deleteByClass(AssetItem.class);
                            }

                            databaseManager.createOrUpdate(new Asset(assetsResult));

                            // requestNext either starts the next page, leaving delivery to that
                            // page's handler, or returns false once the last page is stored, and
                            // only then does the filtered list go to the view. Pages are therefore
                            // fetched one after another, never in parallel.
                            if (!requestNext()) {
                                getMvpView().onAssetsSuccessful(getResults());
                                getMvpView().hideLoading();
                            }

                        } catch (DatabaseManager.DatabaseManagerException e) {
                            // A storage failure stops the chain: no further page is requested and
                            // the error goes to the view.
                            Log.e(CameraPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().hideLoading();
                            getMvpView().onError(e);
                        }
                    }
                }, this::onErrorRequest));
    }

    /**
     * Returns detached copies of every stored asset item whose top or bottom border URL is set and
     * not empty, sorted by title. copyFromRealm makes plain objects the view can keep outside the
     * Realm. With no match the result is an empty list, never null.
     */
    @NonNull
    public List<AssetItem> getResults() {
        List<AssetItem> list = new ArrayList<>();
        RealmResults<AssetItem> realmResults = databaseManager.getRealm().where(AssetItem.class)
                .beginGroup()
                .isNotNull("borderTopUrl")
                .isNotEmpty("borderTopUrl")
                .or()
                .isNotNull("borderBottomUrl")
                .isNotEmpty("borderBottomUrl")
                .endGroup()
                .findAllSorted("title");

        if (realmResults != null
                && !realmResults.isEmpty()) {
            list = databaseManager.getRealm().copyFromRealm(realmResults);
        }

        return list;
    }

    /**
     * Network or stream errors end the chain. The throwable is turned into the presenter's error
     * form by getErrorThrowable before it reaches the view.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(
                context, throwable
        ));
        getMvpView().hideLoading();
    }

    /**
     * Renders the view's drawing cache into a PNG named fileName in the external cache dir and
     * passes its content URI and file to the listener. With a null view or no bitmap, the listener
     * gets (null, null) at once. If writing fails, the listener is not called and the view gets an
     * error instead.
     */
    public void storeBorder(final String fileName,
                            @Nullable ImageView view,
                            @NonNull OnBorderCapturedListener listener) {
        if (view != null) {
            // The cache must be on for getDrawingCache to return the rendered view as a bitmap.
            view.setDrawingCacheEnabled(true);
            Bitmap screenshot = view.getDrawingCache();
            if (screenshot == null) {
                listener.onCaptured(null, null);
                return;
            }

            Bitmap image = Bitmap.createBitmap(screenshot);
            if (image == null) {
                listener.onCaptured(null, null);
                return;
            }

            view.setDrawingCacheEnabled(false);

            File path = context.getExternalCacheDir();
            path.mkdirs();
            // An existing file with this name is overwritten by the FileOutputStream below.
            final File file = new File(path, fileName);

            // Write the bitmap as PNG to the cache file off the main thread
            new AsyncTask<File, Void, Throwable>() {
                @Override
                protected Throwable doInBackground(File... params) {
                    Throwable throwable = null;
                    try {
                        FileOutputStream out = new FileOutputStream(params[0]);
                        BufferedOutputStream bos = new BufferedOutputStream(out);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        image.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        // Errors while flushing or closing are logged and reported as a failure.
                        try {
                            bos.flush();
                            bos.close();
                            out.flush();
                            out.close();
                        } catch (IOException e1) {
                            Log.e(CameraActivity.class.getSimpleName(), e1.getLocalizedMessage());
                            throwable = e1;
                            out.close();
                        }
                    } catch (IOException e) {
                        // Opening the file, or the close in the inner handler, failed; the error
                        // is returned and reported by onPostExecute.
                        throwable = e;
                    }

                    return throwable;
                }

                @Override
                protected void onPostExecute(Throwable throwable) {
                    // onPostExecute runs on the main thread, so the view and listener are called
                    // there.
                    if (throwable != null) {
                        if (isViewAttached()) {
                            getMvpView().onError(new Exception("Screenshot could not be created. Sorry."));
                        }
                    } else {
                        // getUriForFile throws IllegalArgumentException if the file is not under a
                        // path configured for the authority named by the file_provider string.
                        Uri uri = FileProvider.getUriForFile(
                                context,
                                context.getString(R.string.file_provider),
                                file);

                        // Revoking read access clears any grant given earlier for the same URI
                        // before the new file is handed on.
                        context.revokeUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        listener.onCaptured(uri, file);
                    }
                }
            }.execute(file);
        } else {
            listener.onCaptured(null, null);
        }
    }

    /**
     * Starts overlaying the borders on the recorded video and returns at once with the input file,
     * not the result. The processed file arrives later through onVideoCapturedFinish, and failures
     * through onVideoCapturedFailure or showUnsupportedExceptionDialog. Null borders become null
     * paths, which executeCmd treats as absent.
     */
    public File processVideo(int facing,
                             File filePath,
                             @Nullable File borderTop,
                             @Nullable File borderBottom) {

        String path1 = null;
        String path2 = null;
        if (borderTop != null) {
            path1 = borderTop.getAbsolutePath();
        }

        if (borderBottom != null) {
            path2 = borderBottom.getAbsolutePath();
        }

        loadFFMpegBinary(
                facing,
                filePath.getAbsolutePath(),
                path1,
                path2);

        return filePath;
    }

    /**
     * Loads the FFmpeg binary and runs the command only from onSuccess, so nothing executes until
     * loading completes. On an unsupported device the view shows the dialog and null is returned.
     * A load failure reported by the callback shows the dialog without an exception.
     */
    private FFmpeg loadFFMpegBinary(int facing,
                                    String filePath,
                                    @Nullable String path1,
                                    @Nullable String path2) {

        FFmpeg ffmpeg;

        try {
            ffmpeg = FFmpeg.getInstance(context);
            // A final copy is needed because ffmpeg is reassigned in the catch block, and the
            // callback may only capture an effectively final variable.
            final FFmpeg loadedFfmpeg = ffmpeg;
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    if (isViewAttached()) {
                        getMvpView().showUnsupportedExceptionDialog(null);
                    }
                }

                @Override
                public void onSuccess() {
                    executeCmd(facing, loadedFfmpeg, filePath, path1, path2);
                }
            });
        } catch (FFmpegNotSupportedException e) {
            if (isViewAttached()) {
                getMvpView().showUnsupportedExceptionDialog(e);
            }

            ffmpeg = null;
        }

        return ffmpeg;
    }

    /**
     * Builds the FFmpeg argument list. Input 0 is the video, followed by the top and/or bottom
     * border images. A filter_complex graph scales each border to the video's shorter side and
     * places the top border at the frame's top and the bottom border at its lower edge. Any
     * exception while starting the command goes to the unsupported dialog.
     */
    private void executeCmd(int facing,
                            FFmpeg ffmpeg,
                            String filePath,
                            @Nullable String path1,
                            @Nullable String path2) {

        File source = new File(filePath);
        File path = context.getExternalCacheDir();
        path.mkdirs();
        // The output name is the app_name string trimmed, with spaces removed and lower-cased,
        // plus ".mp4"; for example "My App" becomes "myapp.mp4". Locale.ENGLISH keeps the
        // lower-casing independent of the device locale, and the same path is reused every run.
        String filename = context.getString(R.string.app_name)
                .trim()
                .replace(" ", "")
                .toLowerCase(Locale.ENGLISH) + ".mp4";
        File f = new File(path, filename);
        // Deleting first means no earlier result is left at this path when the command writes.
        f.delete();
        String filePathResult = f.getAbsolutePath();

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(source.getPath());
        // Frame size of the recorded video; both values feed the overlay width and the bottom
        // placement.
        int heightVideo = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int widthVideo = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        try {
            metaRetriever.release();
        } catch (IOException e) {
            Log.e("CameraPresenter", "release", e);
        }

        // The 1x1 default gives a ratio of 1 when there is no bottom border. Only the bottom
        // border's size is read, because the top border is placed at offset zero.
        int widthBottomBorder = 1;
        int heightBottomBorder = 1;

        if (path2 != null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image size into outWidth and outHeight, without
            // allocating pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path2, o);
            widthBottomBorder = o.outWidth;
            heightBottomBorder = o.outHeight;
        }

        // Each border is scaled to this width, the video's shorter side; scale=h=-1 keeps the
        // border's aspect ratio.
        int maxSizeOverlay = Math.min(heightVideo, widthVideo);

        float xPositionPercent = 0;
        float yPositionPercent = 0;
        // The top border sits at x=W*0.0, y=H*0.0, the frame's top-left corner.
        String strFilterTop = "[1:v]scale=h=-1:w=" + maxSizeOverlay + "[overlay_scaled],"
                + "[0:v][overlay_scaled]overlay=eval=init:x=W*" + xPositionPercent + ":y=H*" + yPositionPercent;

        // Front camera footage is mirrored before the overlay is applied
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // hflip labels the flipped frame [source_video], and replaceAll (a regex with escaped
            // brackets) points every [0:v] reference in the rest of the graph at it.
            strFilterTop = "[0:v]hflip[source_video]," + strFilterTop.replaceAll("\\[0:v\\]", "[source_video]");
        }

        xPositionPercent = 0;
        // sizePx is the bottom border's height once scaled to maxSizeOverlay wide, and
        // yPositionPercent places its top edge that far above the frame's longer side. Example: a
        // 1080x1920 video and a 1080x270 border give sizePx 270 and y = 1 - 270/1920 = 0.859375,
        // so y = H*0.859375 = 1650 and the border ends at 1920. The multiplication happens before
        // the integer division, so only the final quotient is truncated.
        int sizePx = maxSizeOverlay * heightBottomBorder / widthBottomBorder;
        yPositionPercent = (1 - (float) sizePx / (float) Math.max(heightVideo, widthVideo));
        String strFilterBottom = "[1:v]scale=h=-1:w=" + maxSizeOverlay + "[overlay_scaled],"
                + "[0:v][overlay_scaled]overlay=eval=init:x=W*" + xPositionPercent + ":y=H*" + yPositionPercent;

        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            strFilterBottom = "[0:v]hflip[source_video]," + strFilterBottom.replaceAll("\\[0:v\\]", "[source_video]");
        }

        List<String> commandList = new ArrayList<>();
        // Input 0 is always the recorded video; the border inputs are numbered 1 and 2 in the
        // order they are added below.
        commandList.add("-i");
        commandList.add(filePath);

        // With both borders, input 1 is the top and input 2 the bottom, chained through
        // [video_with_top_overlay] in one graph.
        if (!TextUtils.isEmpty(path1)
                && !TextUtils.isEmpty(path2)) {
            commandList.add("-i");
            commandList.add(path1);
            commandList.add("-i");
            commandList.add(path2);
            commandList.add("-filter_complex");


            // Keeps the bottom position computed above before the shared variables are zeroed for
            // the top overlay, which sits at the origin.
            float xPositionPercent2 = xPositionPercent;
            float yPositionPercent2 = yPositionPercent;

            xPositionPercent = 0;
            yPositionPercent = 0;

            String strFilterForBoth = "[1:v]scale=h=-1:w=" + maxSizeOverlay + "[top_overlay_scaled],"
                    + "[0:v][top_overlay_scaled]overlay=eval=init:x=W*" + xPositionPercent + ":y=H*" + yPositionPercent
                    + "[video_with_top_overlay],"
                    + "[2:v]scale=h=-1:w=" + maxSizeOverlay + "[bottom_overlay_scaled],"
                    + "[video_with_top_overlay][bottom_overlay_scaled]overlay=eval=init:x=W*" + xPositionPercent2 + ":y=H*" + yPositionPercent2;

            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                strFilterForBoth = "[0:v]hflip[source_video]," + strFilterForBoth.replaceAll("\\[0:v\\]", "[source_video]");
            }

            commandList.add(strFilterForBoth);
        } else {
            // With one border it is always input 1, which is why the single-overlay filters above
            // refer to [1:v]. With neither border, no filter is added and the video is only
            // re-encoded.
            if (!TextUtils.isEmpty(path1)) {
                commandList.add("-i");
                commandList.add(path1);
                commandList.add("-filter_complex");
                commandList.add(strFilterTop);
            } else if (!TextUtils.isEmpty(path2)) {
                commandList.add("-i");
                commandList.add(path2);
                commandList.add("-filter_complex");
                commandList.add(strFilterBottom);
            }
        }

        // -preset ultrafast favours encoding speed over file size, and -g 120 sets the keyframe
        // interval to 120 frames. The output path comes last, after all options.
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-g");
        commandList.add("120");
        commandList.add(filePathResult);

        String[] cmd = commandList.toArray(new String[0]);

        // FFmpegCommandAlreadyRunningException, raised when another command is still running, and
        // any other exception here are shown with the unsupported dialog.
        try {
            executeCommand(ffmpeg, cmd, filePathResult);
        } catch (Exception e) {
            if (isViewAttached()) {
                getMvpView().showUnsupportedExceptionDialog(e);
            }
        }
    }

    /**
     * Runs the command asynchronously and maps its callbacks onto the view. onStart resets
     * hasFailed and signals the start, onFailure logs the output and reports failure, and onFinish
     * reports the result file only when no failure was recorded.
     */
    private void executeCommand(FFmpeg ffmpeg, String[] cmd, String filePathResult) throws FFmpegCommandAlreadyRunningException {
        ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {

            @Override
            public void onFailure(String s) {
                Log.d("CameraPresenter", " " + s);
                // Recorded so that the later onFinish does not report a file for a failed run.
                hasFailed = true;
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().onVideoCapturedFailure();
                }
            }

            @Override
            public void onSuccess(String s) {
                // not used
            }

            @Override
            public void onProgress(String s) {
                // not used
            }

            @Override
            public void onStart() {
                // Reset here so that a failure from a previous run does not suppress this run's
                // result.
                hasFailed = false;
                if (isViewAttached()) {
                    getMvpView().onVideoCapturedStart();
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached() && !hasFailed) {
                    final File file = new File(filePathResult);
                    // The same URI-and-revoke steps as storeBorder, applied to the fixed output
                    // path.
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            context.getString(R.string.file_provider),
                            file);

                    context.revokeUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    getMvpView().onVideoCapturedFinish(uri, file);
                }
            }
        });
    }

    /**
     * Receives the stored border image. Both arguments are null when the view was null or no
     * bitmap could be taken. The listener runs on the caller's thread in those cases and on the
     * main thread after a successful write.
     */
    @FunctionalInterface
    public interface OnBorderCapturedListener {

        void onCaptured(Uri uri, @Nullable File file);
    }
}
