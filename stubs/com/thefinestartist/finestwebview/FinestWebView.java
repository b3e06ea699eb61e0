// Stand-in for FinestWebView (com.thefinestartist.finestwebview): its Builder collects the look of a
// web page screen and show(url) opens the URL in that screen, FinestWebViewActivity. Written from
// the app's calls only.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    static final String EXTRA_URL = "finestwebview.url";
    static final String EXTRA_RTL = "finestwebview.rtl";
    static final String EXTRA_TITLE_FONT = "finestwebview.titleFont";
    static final String EXTRA_URL_FONT = "finestwebview.urlFont";
    static final String EXTRA_SWIPE_REFRESH = "finestwebview.showSwipeRefreshLayout";
    static final String EXTRA_SWIPE_REFRESH_COLOR = "finestwebview.swipeRefreshColor";
    static final String EXTRA_STATUS_BAR_COLOR = "finestwebview.statusBarColor";
    static final String EXTRA_GRADIENT_DIVIDER = "finestwebview.gradientDivider";

    public static class Builder {

        private final Context context;
        private final Intent intent;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, FinestWebViewActivity.class);
        }

        public Builder rtl(boolean rtl) {
            intent.putExtra(EXTRA_RTL, rtl);
            return this;
        }

        /** Font file path in the assets for the page title. */
        public Builder titleFont(String fontPath) {
            intent.putExtra(EXTRA_TITLE_FONT, fontPath);
            return this;
        }

        /** The screen has no menu, so there is no menu text to set this font on. */
        public Builder menuTextFont(String fontPath) {
            return this;
        }

        /** Font file path in the assets for the address line. */
        public Builder urlFont(String fontPath) {
            intent.putExtra(EXTRA_URL_FONT, fontPath);
            return this;
        }

        public Builder showSwipeRefreshLayout(boolean show) {
            intent.putExtra(EXTRA_SWIPE_REFRESH, show);
            return this;
        }

        public Builder swipeRefreshColor(int color) {
            intent.putExtra(EXTRA_SWIPE_REFRESH_COLOR, color);
            return this;
        }

        public Builder statusBarColor(int color) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, color);
            return this;
        }

        public Builder gradientDivider(boolean gradient) {
            intent.putExtra(EXTRA_GRADIENT_DIVIDER, gradient);
            return this;
        }

        public void show(String url) {
            intent.putExtra(EXTRA_URL, url);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
