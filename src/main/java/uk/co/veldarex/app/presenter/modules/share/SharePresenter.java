/*
 * Drives the share screen: it validates the caption typed in the view, captures a view into a JPEG
 * in the external cache and hands back a content URI, uploads an image or video file with an
 * optional caption as a multipart post to the club feed, and inserts images or videos into the
 * device gallery. Uploads, gallery saves and screenshots start by showing loading and report back
 * through success or error callbacks on the view. Several callbacks first check isViewAttached, so
 * results that arrive after the view has gone are dropped. The API service is created on the first
 * upload and reused.
 */
package uk.co.veldarex.app.presenter.modules.share;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.sign.validations.NameValidation;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public class SharePresenter extends Presenter<ShareMvpView> {

    /**
     * Application context, per the qualifier, used for strings, the content resolver, the cache
     * directory and FileProvider.
     */
    private Context context;
    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;
    private ApiClient apiClient;
    /**
     * Stays null until the first upload creates it from apiClient; later uploads reuse the same
     * instance.
     */
    private AppApi api;
    private AnalyticsTracker analyticsTracker;

    public SharePresenter(CompositeDisposable compositeDisposable,
                          @ApplicationContext Context context,
                          ApiClient apiClient,
                          PreferenceUtils preferenceUtils,
                          DatabaseManager databaseManager,
                          AnalyticsTracker analyticsTracker) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Callers ignore the boolean; a failed check is signalled by the exception thrown, which
     * checkValidationName maps to a message.
     */
    private boolean isNameValid(String name) throws Exception {
        return new NameValidation(name, 3,
                255).isValid();
    }

    /**
     * Returns null when the name passes, and also when the validator throws EmptyInputException,
     * which is swallowed. LengthMax and LengthMin exceptions pick the too-long and too-short
     * messages, and any other exception picks the generic invalid-name one. The specific catches
     * must stay above the Exception catch or the code no longer compiles.
     */
    private ShareMvpView.ValidationError checkValidationName(ShareMvpView.InputType inputType, String nameEntered) {
        ShareMvpView.ValidationError validationError = null;
        try {
            isNameValid(nameEntered);
        } catch (EmptyInputValidation.EmptyInputException ignore) {
        } catch (LengthValidation.LengthMaxException e) {
            validationError =
                    new ShareMvpView.ValidationError(inputType, R.string.error_invalid_name_long);
        } catch (LengthValidation.LengthMinException e) {
            validationError =
                    new ShareMvpView.ValidationError(inputType, R.string.error_invalid_name_short);
        } catch (Exception e) {
            validationError = new ShareMvpView.ValidationError(inputType, R.string.error_invalid_name);
        }
        return validationError;
    }

    /**
     * Applies the name rules from the sign module, with bounds 3 and 255, to the caption and tags
     * any error with kCaption so the view can place it.
     */
    private ShareMvpView.ValidationError checkValidation(String captionEntered) {
        return checkValidationName(ShareMvpView.InputType.kCaption, captionEntered);
    }

    /**
     * Nothing is prepared on attach; each operation gets what it needs when it is called.
     */
    @Override
    public void onViewAttached() {

    }

    public void uploadImage(String caption, Uri imageUri, File file) {

        // The string becomes the multipart field name of the file part, here "image" and for
        // videos "video".
        upload(caption, "image", imageUri, file);

    }

    public void uploadVideo(String caption, Uri videoUri, File file) {

        upload(caption, "video", videoUri, file);

    }

    /**
     * The Uri is used only to look up the MIME type; the bytes sent come from file. A null Uri is
     * reported as an IllegalArgumentException through onErrorRequest, which also hides the loading
     * just shown.
     */
    private void upload(String caption, String name, Uri videoUri, File file) {
        getMvpView().showLoading();

        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        if (videoUri != null) {

            MultipartBody.Part body = prepareFilePart(name, videoUri, file);

            // An empty or null caption sends the file alone through the single-part overload of
            // postClubFeed.
            if (TextUtils.isEmpty(caption)) {
                upload(api.postClubFeed(body));
            } else {
                RequestBody descriptionString = createPartFromString(caption);

                upload(api.postClubFeed(descriptionString, body));
            }
        } else {
            onErrorRequest(new IllegalArgumentException());
        }

    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread. The filter
     * drops a response entirely if the view has gone, so no view call follows. Only 200, 203 and
     * 204 count as success; for example, a 201 or a 500 becomes an HttpException that is reported
     * both to the view and to analytics.
     */
    private void upload(Observable<Response<Void>> imageObservable) {
        getCompositeDisposable()
                .add(
                        imageObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(response -> isViewAttached())
                                .subscribe(
                                        response -> {
                                            switch (response.code()) {
                                                case HttpURLConnection.HTTP_OK:
                                                case HttpURLConnection.HTTP_NO_CONTENT:
                                                case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                                                    getMvpView().onPostImageClubFeedSuccessful();
                                                    analyticsTracker.logApiEventSuccess("API Post to club feed",null);
                                                    break;
                                                default:
                                                    onErrorRequest(new HttpException(response));
                                                    analyticsTracker.logApiEventFailure("API Post to club feed",
                                                            getErrorThrowable(context, new HttpException(response)));
                                                    break;
                                            }

                                            // Reached after both branches; in the failure branch
                                            // onErrorRequest has already hidden loading.
                                            getMvpView().hideLoading();
                                        },
                                        throwable -> {
                                            // Transport failures, such as no connection, arrive
                                            // here rather than as a response with a code.
                                            onErrorRequest(throwable);
                                            analyticsTracker.logApiEventFailure("API Post to club feed",
                                                    getErrorThrowable(context, throwable));
                                        }
                                )
                );
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    /**
     * The MIME type comes from the content resolver for the Uri, so the Uri must be one the
     * resolver can describe; partName is the form field name.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri, File file) {
        // create RequestBody instance from file
        String mimeType = context.getContentResolver().getType(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Converts the error through getErrorThrowable before showing it, and hides loading so that a
     * failed request also clears the loading state.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Registers the video with MediaStore by its path in the DATA column rather than copying it,
     * then asks the media scanner to scan the same path; success is reported only from the scan
     * callback. An empty path, or any exception during the insert or the scan request, gives the
     * saving-video error instead.
     */
    public void saveVideoToGallery(@NonNull final String videoPath) {

        getMvpView().showLoading();

        try {
            if (!TextUtils.isEmpty(videoPath)) {
                ContentValues content = new ContentValues(3);
                content.put(MediaStore.Video.Media.TITLE, context.getString(R.string.app_name));
                content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                content.put(MediaStore.Video.Media.DATA, videoPath);
                context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);

                MediaScannerConnection.scanFile(context, new String[]{videoPath}, null,
                        (path, uri) -> {
                            // The scan callback is moved onto the main thread before it touches
                            // the view, and it is skipped if the view detached in the meantime.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onVideoSavedSuccessfully();
                                }
                            });
                        });
            } else {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    String error = context.getString(R.string.dialog_content_error_saving_video);
                    getMvpView().onError(new Throwable(error));
                }
            }
        } catch (Exception e) {
            if (isViewAttached()) {
                getMvpView().hideLoading();
                String error = context.getString(R.string.dialog_content_error_saving_video);
                getMvpView().onError(new Throwable(error));
            }
        }
    }

    /**
     * Inserts the bitmap itself into MediaStore, titled with the app name, then scans the path of
     * file; file supplies only that path. With a null bitmap neither step runs and no callback
     * follows.
     */
    public void saveImageToGallery(Bitmap imageBitmap, File file) {

        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        try {

            String imagePath = file.getAbsolutePath();

            if (imageBitmap != null) {

                if (MediaStore.Images.Media.insertImage(context.getContentResolver(), imageBitmap,
                        context.getString(R.string.app_name), null) == null) {
                    // A null result from insertImage is turned into an IOException so that it
                    // falls into the same catch as other failures and shows the saving-image
                    // error.
                    throw new IOException();
                }

                MediaScannerConnection.scanFile(context, new String[]{imagePath}, null,
                        (path, uri) -> {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onImageSavedSuccessfully();
                                }
                            });
                        });
            }

        } catch (Exception e) {
            if (isViewAttached()) {
                getMvpView().hideLoading();
                String error = context.getString(R.string.dialog_content_error_saving_image);
                getMvpView().onError(new Throwable(error));
            }
        }
    }

    /**
     * Validates the caption before capturing. A validation error is shown only for a non-null
     * caption, so a null caption proceeds whatever the check returned. Trimming happens after
     * validation, so validation sees any surrounding spaces.
     */
    public void takeScreenshot(int currentPosition, View view) {

        String captionEntered = getMvpView().getInput(ShareMvpView.InputType.kCaption);

        ShareMvpView.ValidationError validationError = checkValidation(captionEntered);
        if (captionEntered != null && validationError != null) {
            getMvpView().showValidationError(validationError);
        } else {
            final String caption = captionEntered != null ? captionEntered.trim() : null;
            takeScreenshot(context, caption, currentPosition, view);
        }
    }

    /**
     * Copies the view's drawing cache into a bitmap on the calling thread, writes it as image.jpeg
     * in the app's external cache directory in an AsyncTask, and then hands a FileProvider URI for
     * it to the view. The file name is fixed, so each capture overwrites the previous one.
     */
    private void takeScreenshot(Context context, @Nullable final String caption, int currentPosition, View view) {

        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        // create bitmap screen capture
        // The drawing cache is switched on only long enough to copy it into a new bitmap, then
        // restored to off.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        File imagePath = context.getExternalCacheDir();
        // The result of mkdirs is not checked; if the directory is missing, opening the file
        // stream fails with an IOException that the task returns.
        imagePath.mkdirs();
        String fileName = "image.jpeg";
        final File file = new File(imagePath, fileName);

        // Writes the JPEG at quality 100 off the main thread. An IOException while opening,
        // compressing, flushing or closing is returned to onPostExecute.
        new AsyncTask<File, Void, Throwable>() {
            @Override
            protected Throwable doInBackground(File... params) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(params[0]);
                    BufferedOutputStream bos = new BufferedOutputStream(outputStream);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    try {
                        bos.flush();
                        bos.close();
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        // A failure while flushing or closing the buffered stream is logged, the
                        // underlying stream is closed, and the exception is returned as the task's
                        // result.
                        Log.e(SharePresenter.class.getSimpleName(), e.getLocalizedMessage());
                        outputStream.close();
                        return e;
                    }
                } catch (IOException e) {
                    return e;
                }
                // A null result tells onPostExecute that the file was written without error.
                return null;
            }

            @Override
            protected void onPostExecute(Throwable thr) {
                // onPostExecute runs on the main thread; when the write failed, an attached view
                // gets the generic screenshot error rather than the IOException itself.
                if (thr != null && isViewAttached()) {
                    getMvpView().onError(new Exception(context.getString(R.string.error_screenshot)));
                } else {
                    // The authority comes from the file_provider string resource and must match a
                    // declared FileProvider whose paths cover the external cache, or getUriForFile
                    // throws.
                    Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),
                            context.getString(R.string.file_provider), file);

                    // Revoke read permission on the temporary URI.
                    context.getApplicationContext().revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    if (isViewAttached()) {
                        // The caption, position, bitmap, URI and file are handed to the view
                        // together, so the view can both show the image and share it.
                        getMvpView().onScreenshotTakenSuccessfully(caption,
                                currentPosition, bitmap, uri, file);
                    }
                }
            }
        }.execute(file);
    }

    public boolean isUserLoggedIn() {
        // Delegates to the splash module's static login check, using this presenter's preferences
        // and database.
        return SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager);
    }
}
