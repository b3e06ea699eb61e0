package uk.co.veldarex.app.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.disposables.CompositeDisposable;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.api.models.ErrorResultAlternative;
import uk.co.veldarex.app.model.api.models.ErrorSignIn;
import uk.co.veldarex.app.view.navigation.Navigator;

/**
 * Base of every presenter: holds the attached view and the disposables of its requests, and turns
 * request failures into the Throwable a view shows.
 */
public abstract class Presenter<V extends MvpView> {

    @Inject
    Navigator navigator;

    private V mvpView;
    private CompositeDisposable compositeDisposable;

    public Presenter() {
    }

    public Presenter(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public abstract void onViewAttached();

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        onViewAttached();
    }

    /**
     * Drops the view and the requests still running for it.
     */
    public void detachView() {
        mvpView = null;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * A failed request as the view shows it: no connection gives the connection message, an HTTP
     * error the message of its error body (or the HttpException itself when it has none), anything
     * else is returned as it is. A 401 also tells the attached view, which sends the user to sign
     * in again.
     */
    @Nullable
    public Throwable getErrorThrowable(Context context, Throwable throwable) {
        Throwable errorThrowable = throwable;
        if (throwable instanceof FileNotFoundException) {
            // returned unchanged
        } else if (throwable instanceof IOException) {
            errorThrowable = new Throwable(context.getString(R.string.error_check_internet_connection));
        } else if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            if (response != null) {
                if (response.code() == 401 && isViewAttached()) {
                    getMvpView().onUnauthorisedResponse();
                }
                String errorMessage = getErrorMessage(response.errorBody());
                if (!TextUtils.isEmpty(errorMessage)) {
                    errorThrowable = new Throwable(errorMessage);
                }
            }
        }
        return errorThrowable;
    }

    /**
     * Reads the body without consuming it, as callers ask for the same error twice (view and
     * analytics). Understands both error shapes of the API: {"error":{"message"}} and
     * {"errors":[...]} / {"error":"..."}.
     */
    private String getErrorMessage(ResponseBody body) {
        if (body == null) {
            return null;
        }
        String errorBody;
        try {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            errorBody = source.buffer().clone().readUtf8();
        } catch (IOException e) {
            Log.e(Presenter.class.getSimpleName(), e.getLocalizedMessage());
            return null;
        }
        Gson gson = new Gson();
        String message = null;
        try {
            ErrorResultAlternative errorResult = gson.fromJson(errorBody, ErrorResultAlternative.class);
            if (errorResult != null) {
                message = errorResult.getMessage();
            }
        } catch (JsonParseException e) {
            // the other shape
        }
        if (TextUtils.isEmpty(message)) {
            try {
                ErrorSignIn errorSignIn = gson.fromJson(errorBody, ErrorSignIn.class);
                if (errorSignIn != null) {
                    message = errorSignIn.getErrors() != null && !errorSignIn.getErrors().isEmpty()
                            ? errorSignIn.getErrors().get(0) : errorSignIn.getError();
                }
            } catch (JsonParseException e) {
                Log.e(Presenter.class.getSimpleName(), e.getLocalizedMessage());
            }
        }
        return message;
    }
}
