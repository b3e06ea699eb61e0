/*
 * Shows one news article: it reads the article's title, date, text and media links from the
 * launching intent, draws them at once, then asks the presenter for the full text and swaps it in
 * when it arrives. getCallingIntent is the only writer of those extras, and the private getters
 * read them back as null when a key is absent. setupView builds the toolbar and body in onCreate
 * before the presenter is attached. When there is a picture, the app bar becomes a collapsing
 * image header whose title and back icon change as it scrolls; otherwise the bar is a fixed
 * compact strip. Presenter callbacks then show or hide the spinner and replace the body text.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.InternalStyleSheet;
import br.tiagohm.markdownview.css.styles.Github;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import io.realm.RealmResults;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class NewsActivity extends BaseActivity implements NewsFeedMvpView {

    /**
     * Intent keys shared by getCallingIntent and the extra getters; a string key is present only
     * when its value was non-empty.
     */
    private static final String EXTRA_ID = "extraId";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_DESCRIPTION = "extraDescription";
    private static final String EXTRA_DATE_FORMATTED = "extraDateFormatted";
    private static final String EXTRA_THUMBNAIL_URL = "extraThumbnail";
    private static final String EXTRA_IMAGE_URL = "extraImage";
    private static final String EXTRA_VIDEO_URL = "extraVideo";

    /**
     * The id is always stored, but each string is stored only when non-empty, so both null and ""
     * reach the activity as a missing extra and its getter returns null.
     */
    public static Intent getCallingIntent(@NonNull Context context, long id, String title, String description, String dateFormatted, String thumbnailUrl, String imageUrl, String videoUrl) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        if (!TextUtils.isEmpty(description)) {
            intent.putExtra(EXTRA_DESCRIPTION, description);
        }
        if (!TextUtils.isEmpty(dateFormatted)) {
            intent.putExtra(EXTRA_DATE_FORMATTED, dateFormatted);
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            intent.putExtra(EXTRA_THUMBNAIL_URL, thumbnailUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        }

        return intent;
    }

    /**
     * Filled by the inject call in setupActivityComponent.
     */
    @Inject
    Navigator navigator;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    NewsFeedPresenter presenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    @BindView(R.id.news_title)
    TextView titleView;

    @BindView(R.id.news_date)
    TextView dateView;

    @BindView(R.id.news_content)
    MarkdownView contentView;

    /**
     * Built once in setupToolbar and swapped by the app bar listener; both stay null if building
     * them threw, so every use checks for null first.
     */
    private Drawable homeAsUpIndicatorDrawableExpanded;
    private Drawable homeAsUpIndicatorDrawableCollapsed;

    /**
     * StateListDrawable uses the first state that matches, so the selected and pressed entries
     * must come before the wildcard that catches every other state; for example, a pressed view
     * shows iconHi.
     */
    public static Drawable getDrawable(Drawable iconLo, Drawable iconHi) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_selected }, iconHi);
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, iconHi);
        stateListDrawable.addState(StateSet.WILD_CARD, iconLo);

        return stateListDrawable;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds the activity-scoped component around this activity and fills the @Inject fields
        // through it.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();

        // The view is attached before the request so the presenter's callbacks can reach this
        // activity; until then the body shows the description from the intent.
        presenter.attachView(this);

        // Null only when the intent carries no id extra, in which case no full article is fetched.
        Long id = getExtraId();
        if (id != null) {
            presenter.requestFullArticle(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops the presenter from calling back into an activity that has been
        // destroyed.
        presenter.detachView();
    }

    private String getStringExtra(String name) {
        // Returns null rather than a default when the key is absent.
        return getIntent().hasExtra(name) ? getIntent().getStringExtra(name) : null;
    }

    private Long getExtraId() {
        // The hasExtra check matters because getLong returns 0 for a missing key, which could be
        // taken for a real id.
        return getIntent().hasExtra(EXTRA_ID) ? getIntent().getExtras().getLong(EXTRA_ID) : null;
    }

    private String getExtraTitle() {
        return getStringExtra(EXTRA_TITLE);
    }

    private String getExtraDescription() {
        return getStringExtra(EXTRA_DESCRIPTION);
    }

    private String getExtraDateFormatted() {
        return getStringExtra(EXTRA_DATE_FORMATTED);
    }

    private String getExtraThumbnailUrl() {
        return getStringExtra(EXTRA_THUMBNAIL_URL);
    }

    private String getExtraImageUrl() {
        return getStringExtra(EXTRA_IMAGE_URL);
    }

    private String getExtraVideoUrl() {
        return getStringExtra(EXTRA_VIDEO_URL);
    }

    private void setupView() {
        // The page view is logged before the toolbar and the content are filled from the intent.
        analyticsTracker.logPageViewed("News Feed Detail");

        setupToolbar();
        setupContent();
    }

    private Drawable homeAsUpIndicatorLoDrawable(@ColorInt int color){
        return AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, color);
    }

    private Drawable homeAsUpIndicatorHiDrawable(@ColorInt int color){
        return AppFontUtil.getDrawable(this, AppFontIcons.app_back_hi, color);
    }

    private Drawable homeAsUpIndicatorBgDrawable(boolean expanded) {
        return AppFontUtil.getDrawable(this, AppFontIcons.app_circle_solid, expanded ? Color.WHITE : Color.TRANSPARENT);
    }

    /**
     * Expanded uses a white circle behind the arrow in the dark primary colour so it stands out
     * over the image; collapsed uses a transparent circle and the plain icon colour. The hi and lo
     * layers are combined in the same state order as getDrawable.
     */
    private Drawable homeAsUpIndicatorDrawable(boolean expanded) {
        @ColorInt int color = ContextCompat.getColor(this, expanded ? R.color.colorPrimaryDark : R.color.colorIcon);

        LayerDrawable iconLo = new LayerDrawable(new Drawable[]{ homeAsUpIndicatorBgDrawable(expanded), homeAsUpIndicatorLoDrawable(color) });
        LayerDrawable iconHi = new LayerDrawable(new Drawable[]{ homeAsUpIndicatorBgDrawable(expanded), homeAsUpIndicatorHiDrawable(color) });

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_selected }, iconHi);
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, iconHi);
        stateListDrawable.addState(StateSet.WILD_CARD, iconLo);

        return stateListDrawable;
    }

    private void setupToolbar() {
        // If building an icon fails, the fields stay null and the setHomeAsUpIndicator calls below
        // are skipped, leaving the default indicator.
        try {
            homeAsUpIndicatorDrawableExpanded = homeAsUpIndicatorDrawable(true);
            homeAsUpIndicatorDrawableCollapsed = homeAsUpIndicatorDrawable(false);
        } catch(Exception e) {
            e.printStackTrace();
        }

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // The empty activity title keeps the action bar from drawing its own label; the custom
        // toolbarTitle view shows the article title instead.
        setTitle("");

        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        String title = getExtraTitle();

        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbarTitleView.setLetterSpacing(.2f);
        }

        if (!TextUtils.isEmpty(title)) {
            toolbarTitleView.setText(title);
        }

        final View backdropContainerView = ButterKnife.findById(this, R.id.backdrop_container);
        View backdropOverlayView = ButterKnife.findById(this, R.id.backdrop_overlay);

        final String videoUrl = getExtraVideoUrl();
        final String imageUrl = getExtraImageUrl();

        // Without a video, the image itself serves as the header picture; with a video, the
        // thumbnail extra is used. For example, image "a" and no video give thumbnailUrl "a",
        // while image "a", thumbnail "t" and a video give "t".
        final String thumbnailUrl = TextUtils.isEmpty(videoUrl) ? imageUrl : getExtraThumbnailUrl();

        // The overlay marks the header as playable, so it is shown only when there is a video.
        backdropOverlayView.setVisibility(TextUtils.isEmpty(videoUrl) ? View.INVISIBLE : View.VISIBLE);

        ImageView backdropView = ButterKnife.findById(this, R.id.backdrop);

        // Tapping opens the preview only for videos; with no video the listener is cleared.
        backdropView.setOnClickListener(TextUtils.isEmpty(videoUrl) ? null : v -> navigator.navigateToPreviewView(this, null, null, null, thumbnailUrl, videoUrl, imageUrl));

        // The collapsing header is used only when there is a picture to show; otherwise the else
        // branch pins the app bar shut at a fixed height.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            backdropContainerView.setVisibility(View.VISIBLE);

            // The thumbnail loads as a quick placeholder while the full image loads, and crossFade
            // blends in the full image once it arrives.
            BitmapTypeRequest<String> thumbnailRequest = Glide.with(this).load(thumbnailUrl).asBitmap();

            Glide
                .with(this)
                .load(imageUrl)
                .asBitmap()
                .crossFade()
                .thumbnail(thumbnailRequest)
                .into(backdropView);

            // The offset listener is registered only in this branch, because the compact bar below
            // never expands.
            addAppBarLayoutListener(toolbarTitleView);

            if (actionBar != null) {
                if (homeAsUpIndicatorDrawableExpanded != null) {
                    actionBar.setHomeAsUpIndicator(homeAsUpIndicatorDrawableExpanded);
                }

                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else {
            // With no header image the title is shown at full opacity straight away, and the bar
            // is collapsed without animation.
            toolbarTitleView.setVisibility(View.VISIBLE);
            toolbarTitleView.setAlpha(1.f);
            backdropContainerView.setVisibility(View.INVISIBLE);
            appBarLayout.setExpanded(false, false);
            appBarLayout.setActivated(false);
            toolbar.setBackgroundResource(R.drawable.bg_toolbar_news);

            // shrink the app bar to the action bar height plus the status bar height

            TypedValue tv = new TypedValue();
            // grid_12 is the fallback height, used only when the theme's actionBarSize attribute
            // cannot be resolved.
            int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.grid_12);
            if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
            {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }

            Resources resources = getResources();
            // The fallback is 24 dp from API 23 and 25 dp below, rounded up to pixels; at density
            // 2.0 on API 23 this gives ceil(48.0) = 48 px. The system status_bar_height dimension
            // replaces it when that resource exists.
            int statusBarHeight = (int) Math.ceil((Build.VERSION.SDK_INT >= 23 ? 24 : 25) * resources.getDisplayMetrics().density);
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            // For example, a 56 px action bar plus a 48 px status bar gives an app bar 104 px
            // tall.
            actionBarHeight = actionBarHeight + statusBarHeight;

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            layoutParams.height = actionBarHeight;

            NestedScrollView scrollView = ButterKnife.findById(this, R.id.scrollView);
            // With nested scrolling off, scrolling the article no longer drags the app bar open
            // again.
            ViewCompat.setNestedScrollingEnabled(scrollView, false);

            if (actionBar != null) {
                if (homeAsUpIndicatorDrawableCollapsed != null) {
                    actionBar.setHomeAsUpIndicator(homeAsUpIndicatorDrawableCollapsed);
                }

                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Toolbar background, title visibility and back icon follow the header state reported by
     * AppBarStateChangeListener; states 0 and 2 hide the title and states 1 and 3 show it.
     */
    private void addAppBarLayoutListener(TextView toolbarTitleView) {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener(collapsingToolbar) {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                switch (state) {
                    case 0:
                    case 2:
                        toolbar.setBackgroundColor(Color.TRANSPARENT);

                        // The title fades out over 333 ms and becomes INVISIBLE only when the fade
                        // ends, so the fade stays visible while it runs.
                        toolbarTitleView.animate().alpha(0.f).setDuration(333).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                toolbarTitleView.setVisibility(View.INVISIBLE);
                            }
                        }).start();

                        break;
                    case 1:
                    case 3:
                        toolbar.setBackgroundResource(R.drawable.bg_toolbar_news);
                        // The title is made visible before the fade-in starts so the animation can
                        // be seen.
                        toolbarTitleView.setVisibility(View.VISIBLE);

                        // The animator keeps its listener between runs, so this empty listener
                        // replaces the fade-out one; without it, the end of the fade-in would hide
                        // the title again.
                        toolbarTitleView.animate().alpha(1.f).setDuration(333).setListener(new AnimatorListenerAdapter() {}).start();

                        break;
                }

                ActionBar actionBar = getSupportActionBar();

                if (actionBar != null) {
                    Drawable homeAsUpIndicatorDrawable;
                    // States 1 and 3 get the collapsed icon; any other state gets the expanded
                    // icon.
                    switch (state) {
                        case 1:
                        case 3:
                            homeAsUpIndicatorDrawable = homeAsUpIndicatorDrawableCollapsed;

                            break;
                        default:
                            homeAsUpIndicatorDrawable = homeAsUpIndicatorDrawableExpanded;

                            break;
                    }

                    // Either drawable may be null if building it failed in setupToolbar.
                    if (homeAsUpIndicatorDrawable != null) {
                        actionBar.setHomeAsUpIndicator(homeAsUpIndicatorDrawable);
                    }

                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        });
    }

    private void setupContent() {
        String dateFormatted = getExtraDateFormatted();
        if (!TextUtils.isEmpty(dateFormatted)) {
            dateView.setText(dateFormatted);
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }

        String title = getExtraTitle();
        if (!TextUtils.isEmpty(title)) {
            // Locale.ENGLISH keeps the upper-casing the same on every device locale, so rules such
            // as Turkish dotted and dotless i do not apply.
            SpannableString spannableString = new SpannableString(title.toUpperCase(Locale.ENGLISH));
            spannableString.setSpan(new UnderlineSpan(), 0, title.length(), 0);

            titleView.setText(spannableString);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // The GitHub markdown stylesheet is extended with the app's light font from the assets
        // folder, zero body padding and a fixed h1 colour.
        InternalStyleSheet css = new Github();
        css.addFontFace("AppFont", "condensed", "italic", "bold", "url('file:///android_asset/" + getString(R.string.font_app_light) + "')");
        css.addRule("body", "font-family: AppFont", "padding: 0px");
        css.addRule("h1", "color: #14254B");
        contentView.addStyleSheet(css);

        String description = getExtraDescription();
        // escapeHtml turns markup in the description into literal text before it goes to the
        // markdown renderer. This first body may later be replaced by onNewsFeedFullSuccessful.
        String unescapedDescription = description != null ? Html.escapeHtml(description) : null;
        if (!TextUtils.isEmpty(unescapedDescription)) {
            contentView.loadMarkdown(unescapedDescription);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        contentView.setOnElementListener(new MarkdownView.OnElementListener() {
            @Override
            public void onLinkTap(String url, String title) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            // Taps on any other element are ignored.
            @Override
            public void onImageTap(String url, int width, int height) {}

            @Override
            public void onCodeTap(String code, String language) {}

            @Override
            public void onButtonTap(String id) {}

            @Override
            public void onKeystrokeTap(String keystroke) {}

            @Override
            public void onMarkTap(String content) {}

            @Override
            public void onHeadingTap(int index, String headingHtml) {}
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable Throwable error) {

    }

    @Override
    public void onNewsFeedSuccessful(RealmResults<NewsFeedItem> newsFeedItems) {

    }

    @Override
    public void onNewsFeedFullSuccessful(String content) {
        // Non-empty full content replaces the body after removeTags strips its tags. Otherwise the
        // description from the intent is shown, and if that is empty too, the body is hidden.
        if (!TextUtils.isEmpty(content)) {
            String unescapedContent = StringUtils.removeTags(content);

            contentView.loadMarkdown(unescapedContent);
            contentView.setVisibility(View.VISIBLE);
        } else {
            String description = getExtraDescription();
            if (!TextUtils.isEmpty(description)) {
                String unescapedDescription = StringUtils.removeTags(description);

                contentView.loadMarkdown(unescapedDescription);
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
    }
}
