/*
 * Shows a single live TV page inside a video-capable WebView, with a toolbar, a loading spinner
 * and fullscreen video support. On creation the activity attaches itself to the injected
 * WhatsOnPresenter and asks it for data. The presenter answers through the WhatsOnMvpView
 * callbacks, and a successful answer loads the first item's URL into the WebView. The spinner
 * shown before the request is dismissed by the WebViewClient when the page finishes or fails. The
 * chrome client swaps between the normal and video layouts and reports fullscreen changes, so the
 * activity can hide the toolbar and change window flags. Back presses go to the chrome client,
 * then to WebView history, then to the activity.
 */
package uk.co.veldarex.app.view.modules.tv;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnMvpView;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class TvFullViewActivity extends BaseActivity implements WhatsOnMvpView {


    /**
     * Filled by TvFullViewActivity_ViewBinding and set to null in onDestroy, which is why the
     * resume and pause handlers check it.
     */
    @BindView(R.id.video_webview)
    VideoEnabledWebView webView;
    /**
     * Created in setupWebView and asked first by onBackPressed, so setupView has to have run
     * before any back press.
     */
    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * Passed to the chrome client together with nonVideoLayout so it can move between them when
     * video enters or leaves fullscreen.
     */
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    WhatsOnPresenter presenter;
    @Inject
    SpinnerLoading spinnerLoading;

    /**
     * The intent carries no extras; everything the screen shows comes from the presenter request.
     */
    public static Intent getCallingIntent(@NonNull Context context) {

        return new Intent(context, TvFullViewActivity.class);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_tv;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();

        // The view is attached before the request so the results have somewhere to go. setupView
        // runs earlier, so the WebView's clients are in place before any URL is loaded.
        presenter.attachView(this);
        presenter.clearData();
        showLoading();
        presenter.request(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Lets the WebView pause and resume its own processing along with the activity; this is
        // skipped once onDestroy has cleared the field.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }

        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // History and cache are cleared and a blank page is loaded before destroy. The field is
        // then nulled so the lifecycle handlers above skip it.
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // Load a blank page before destroying the WebView instead of using clearView()
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }

        // Presenter data is cleared and the view detached before the base class finishes
        // destruction.
        presenter.clearData();
        presenter.detachView();

        super.onDestroy();
    }

    private void setupView() {
        analyticsTracker.logPageViewed("TV");

        setupToolbar();
        setupWebView();

    }

    /**
     * The chrome client gets both layouts, null as its third argument, and the WebView. Its
     * fullscreen listener is set before the client is applied to the WebView.
     */
    private void setupWebView() {

        // Make ChromeClient
        webChromeClient = new VideoEnabledWebChromeClient(
                nonVideoLayout, videoLayout, null, webView) {

            // With an empty body, page-load progress has no effect here; the spinner is driven
            // only by the WebViewClient callbacks.
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };

        // Toggling fullscreen: hide or show the action bar and adjust the window flags

        webChromeClient.setOnToggledFullscreen(fullscreen -> {
            // Entering fullscreen hides the toolbar, ORs FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON
            // into the window flags and dims the system bars with low profile.
            if (fullscreen) {
                hideActionBar();

                // fullscreen and screen always on while the video is in fullscreen
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Changing the flags alone does not update the window; setAttributes below applies
                // them.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                showActionBar();

                // leave fullscreen and stop keeping the screen on
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // ANDing with the inverted mask clears only these two bits and leaves every other
                // window flag as it was.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        });

        // apply WebChromeClient
        webView.setWebChromeClient(webChromeClient);

        // apply WebViewClient
        webView.setWebViewClient(new InsideWebViewClient());
    }

    /**
     * Keeps each navigation inside this WebView and ends the loading spinner when a page finishes
     * or when any HTTP or load error is reported.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded here and true is returned, so links open in this WebView instead
            // of being handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            // The error callbacks that take a request can report any resource on the page, so the
            // spinner may be dismissed before the main page is done.
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            hideLoading();
        }
    }

    /**
     * Called when leaving fullscreen. The custom title view is toggled along with the action bar
     * because it is a separate view set up in setupToolbar.
     */
    private void showActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.show();
        }

        // toolbar title
        ((TextView) ButterKnife.findById(this, R.id.toolbarTitle)).setVisibility(View.VISIBLE);
    }

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.hide();
        }

        // toolbar title
        ((TextView) ButterKnife.findById(this, R.id.toolbarTitle)).setVisibility(View.GONE);
    }

    private void setupToolbar() {
        Toolbar toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // The back arrow is an icon drawable built from two glyphs and tinted with colorIcon.
        if (actionBar != null) {
            // add back arrow to toolbar
            Drawable upArrow = AppFontUtil.getDrawable(this,
                    AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // toolbar title
        final TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitleView.setText(R.string.title_activity_tv);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }
        // Blanks the activity title so the action bar shows only the custom title view.
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;

        final int itemId = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it also leaves fullscreen video or
        // steps back in the WebView before closing the screen.
        switch (itemId) {
            // back button
            case android.R.id.home: {
                // go back
                onBackPressed();

                isHandled = true;

                break;
            }

            default:
                isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    //
    // Interface
    //

    // LOADER

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onWhatsOnError(@Nullable Throwable error) {
        // A null error shows nothing. Otherwise the OK button cancels the dialog, which runs the
        // cancel listener and finishes the activity, so both OK and back close the screen.
        if (error != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(error.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialogInterface -> {
                        // The isFinishing check avoids calling finish on an activity that is
                        // already finishing.
                        if (!isFinishing()) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onWhatsOnSuccessful(RealmResults<WhatsOnItem> whatsOnItemRealmResults) {
        // Only the first result is used: its URL is loaded, and the WebViewClient later dismisses
        // the spinner.
        if (whatsOnItemRealmResults != null && !whatsOnItemRealmResults.isEmpty()) {
            final WhatsOnItem whatsOnItem = whatsOnItemRealmResults.get(0);
            final String url = whatsOnItem.getUrl();

            webView.loadUrl(url);


        } else {
            // A null or empty result shows an unavailable dialog that closes the screen the same
            // way as the error dialog.
            new AppDialog.Builder(this)
                    .setTitle(R.string.title_activity_tv)
                    .setMessage(R.string.dialog_tv_unavailable)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialogInterface -> {
                        if (!isFinishing()) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Left empty because this screen uses only the item list result.
     */
    @Override
    public void onWhatsOnFullSuccessful(String content) {

    }

    //
    // Navigation
    //

    @Override
    public void onBackPressed() {
        // Notify the VideoEnabledWebChromeClient first; go back in the WebView history if it can
        if (!webChromeClient.onBackPressed()) {
            // If the chrome client returns true, handling stops there. Otherwise the WebView steps
            // back through its history, and only when it has none does the activity's default back
            // behaviour run.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }

    }

}
