/*
 * Shows one "What's On" entry in full. The static getCallingIntent packs an id, titles,
 * description, image URL and link URL into extras, and the private getters read them back, giving
 * null for any that are absent. onCreate fills the toolbar, the image and a markdown body from
 * those extras, attaches itself to the injected presenter and, when an id is present, shows the
 * spinner and asks for the full article. The presenter answers through the WhatsOnMvpView
 * callbacks, which replace the body or show an error dialog. Links tapped in the markdown and the
 * ticket button both end in openUrl, which hands the address to an ACTION_VIEW intent.
 */
package uk.co.veldarex.app.view.modules.whats_on;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.InternalStyleSheet;
import br.tiagohm.markdownview.css.styles.Github;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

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

public class WhatsOnFullViewActivity extends BaseActivity implements WhatsOnMvpView {

    /**
     * Extra keys are private, so only getCallingIntent writes them and only the getters below read
     * them.
     */
    private static final String EXTRA_ID = "extraId";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_TITLE_WITH_DATE = "extraTitleDate";
    private static final String EXTRA_DESCRIPTION = "extraDescription";
    private static final String EXTRA_IMAGE_URL = "extraImage";
    private static final String EXTRA_URL = "extraUrl";

    @Inject AnalyticsTracker analyticsTracker;
    @Inject WhatsOnPresenter presenter;
    @Inject SpinnerLoading spinnerLoading;

    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.placeholder) View placeholderView;
    @BindView(R.id.content) MarkdownView contentView;

    /**
     * The id is always stored, even when it is 0, so getExtraId is non-null for any intent built
     * here. Each string is stored only when it is neither null nor empty, so a blank argument
     * reads back as null, not "".
     */
    public static Intent getCallingIntent(@NonNull Context context,
                                                        long id,
                                                        String title,
                                                        String dateTitle,
                                                        String description,
                                                        String imageUrl,
                                                        String url) {
        Intent callingIntent = new Intent(context, WhatsOnFullViewActivity.class);

        callingIntent.putExtra(EXTRA_ID, id);

        if (!TextUtils.isEmpty(title)) {
            callingIntent.putExtra(EXTRA_TITLE, title);
        }

        if (!TextUtils.isEmpty(dateTitle)) {
            callingIntent.putExtra(EXTRA_TITLE_WITH_DATE, dateTitle);
        }

        if (!TextUtils.isEmpty(description)) {
            callingIntent.putExtra(EXTRA_DESCRIPTION, description);
        }

        if (!TextUtils.isEmpty(url)) {
            callingIntent.putExtra(EXTRA_URL, url);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            callingIntent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        }

        return callingIntent;
    }

    @Override protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override protected int getActivityLayoutRes() {
        return R.layout.activity_whats_on_detail;
    }

    /**
     * Views are set up from the extras before the request is made, so the description is already
     * showing when a full article can replace it through onWhatsOnFullSuccessful.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        presenter.attachView(this);

        Long id = getExtraId();
        if (id != null) {
            showLoading();
            presenter.requestFullArticle(id);
        }
    }

    /**
     * Pairs with attachView in onCreate.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private String getStringExtra(String key) {
        return getIntent().hasExtra(key) ? getIntent().getStringExtra(key) : null;
    }

    private Long getExtraId() {
        // The conditional mixes a primitive long with null, so its type is the boxed Long and the
        // null branch is returned without unboxing.
        return getIntent().hasExtra(EXTRA_ID) ? getIntent().getExtras().getLong(EXTRA_ID) : null;
    }

    private String getExtraTitle() {
        return getStringExtra(EXTRA_TITLE);
    }

    private String getExtraTitleDate() {
        return getStringExtra(EXTRA_TITLE_WITH_DATE);
    }

    private String getExtraDescription() {
        return getStringExtra(EXTRA_DESCRIPTION);
    }

    private String getExtraUrl() {
        return getStringExtra(EXTRA_URL);
    }

    private String getExtraImageUrl() {
        return getStringExtra(EXTRA_IMAGE_URL);
    }

    private void setupView() {
        analyticsTracker.logPageViewed("What's On");

        setupToolbar();
        setupContent();
    }

    /**
     * The title goes into the layout's own toolbarTitle TextView, and setTitle("") blanks the
     * default action bar title so that only the custom one shows.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The back arrow is a font-icon drawable tinted with colorIcon, replacing the platform
            // up indicator.
            Drawable drawable = AppFontUtil.getDrawable(this,
                    AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(drawable);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView titleTextView = ButterKnife.findById(this, R.id.toolbarTitle);
        titleTextView.setText(getExtraTitle());

        // setLetterSpacing only exists from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleTextView.setLetterSpacing(0.2f);
        }

        setTitle("");
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The toolbar's up arrow behaves exactly like the system back button. Every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void setupContent() {
        setupImage();

        String titleWithDate = getExtraTitleDate();
        if (!TextUtils.isEmpty(titleWithDate)) {
            titleView.setText(titleWithDate);
        }

        // The GitHub markdown stylesheet is extended with an AppFont face loaded from the assets
        // folder. The asset file name comes from the font_app_semibold string resource. The body
        // uses that font with no padding, and h1 headings get a fixed colour.
        InternalStyleSheet css = new Github();
        css.addFontFace("AppFont", // Font Name
                "condensed", "italic", "bold",
                "url('file:///android_asset/" + getString(R.string.font_app_semibold) + "')");
        css.addRule("body", "font-family: AppFont", "padding: 0px");
        css.addRule("h1", "color: #14254B");

        contentView.addStyleSheet(css);

        // This is the first body shown, from the list entry's description. It is hidden entirely
        // when there is none.
        String description = getExtraDescription();
        if (!TextUtils.isEmpty(description)) {
            contentView.loadMarkdown(description);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // Only link taps do anything, and they go through openUrl. Taps on buttons, code,
        // headings, images, keystrokes and marks are ignored.
        contentView.setOnElementListener(new MarkdownView.OnElementListener() {
            @Override public void onButtonTap(String id) { }

            @Override public void onCodeTap(String lang, String code) { }

            @Override public void onHeadingTap(int level, String text) { }

            @Override public void onImageTap(String src, int width, int height) { }

            @Override public void onKeystrokeTap(String key) { }

            @Override public void onLinkTap(String href, String text) {
                openUrl(href);
            }

            @Override public void onMarkTap(String text) { }
        });
    }

    private void setupImage() {
        String url = getExtraImageUrl();

        // Disk and memory caching are both turned off, so each opening fetches the image again.
        // Both listener methods return false, so Glide still sets the result or failure on
        // imageView itself.
        Glide.with(this)
                .load(url)
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure the placeholder view is shown. The progress bar is hidden on
                        // both success and failure.
                        placeholderView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        placeholderView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = null;

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uri = Uri.parse("http://" + url);
            }

            if (uri == null) {
                uri = Uri.parse(url);
            }

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(browserIntent);
        }
    }

    /**
     * Opens the link URL passed in the extras. When none was passed, getExtraUrl is null and
     * openUrl does nothing.
     */
    @OnClick(R.id.getTicketButton) public void onGetTicketButtonClick() {
        String url = getExtraUrl();
        openUrl(url);
    }

    @Override public void showLoading() {
        spinnerLoading.show();
    }

    @Override public void hideLoading() {
        spinnerLoading.dismiss();
    }

    /**
     * A null throwable only dismisses the spinner. Otherwise a cancellable error dialog shows the
     * throwable's localized message with a single OK button.
     */
    @Override public void onWhatsOnError(@Nullable Throwable throwable) {
        hideLoading();
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * This is the list result from the shared view interface. This screen only dismisses the
     * spinner and ignores the results.
     */
    @Override public void onWhatsOnSuccessful(RealmResults<WhatsOnItem> realmResults) {
        hideLoading();
    }

    /**
     * A non-empty article replaces the body. An empty one falls back to the extra description, and
     * the body is hidden if that is empty too.
     */
    @Override public void onWhatsOnFullSuccessful(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.loadMarkdown(content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            String description = getExtraDescription();
            if (!TextUtils.isEmpty(description)) {
                contentView.loadMarkdown(description);
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
    }
}
