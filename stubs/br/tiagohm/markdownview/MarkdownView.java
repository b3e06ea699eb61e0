// Stand-in for MarkdownView (br.tiagohm.markdownview): a WebView that renders Markdown to HTML with
// commonmark, styles it with the added style sheets and reports taps on the page's elements to an
// OnElementListener. Written from the app's calls only.
package br.tiagohm.markdownview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.ArrayList;
import java.util.List;

import br.tiagohm.markdownview.css.InternalStyleSheet;

public class MarkdownView extends WebView {

    /** Finds the tapped element (or its nearest tappable parent) and hands it to the bridge. */
    private static final String TAP_SCRIPT = "<script>\n"
            + "document.addEventListener('click', function (event) {\n"
            + "  for (var el = event.target; el && el.tagName; el = el.parentElement) {\n"
            + "    var tag = el.tagName.toLowerCase();\n"
            + "    var text = el.textContent;\n"
            + "    if (tag === 'a') { event.preventDefault(); MarkdownElements.linkTap(el.getAttribute('href') || '', text); return; }\n"
            + "    if (tag === 'img') { MarkdownElements.imageTap(el.getAttribute('src') || '', el.width, el.height); return; }\n"
            + "    if (tag === 'code') { var lang = (el.className.match(/language-(\\S+)/) || [])[1] || '';\n"
            + "      MarkdownElements.codeTap(lang, text); return; }\n"
            + "    if (/^h[1-6]$/.test(tag)) { MarkdownElements.headingTap(parseInt(tag.charAt(1)), text); return; }\n"
            + "    if (tag === 'kbd') { MarkdownElements.keystrokeTap(text); return; }\n"
            + "    if (tag === 'mark') { MarkdownElements.markTap(text); return; }\n"
            + "    if (tag === 'button') { MarkdownElements.buttonTap(el.id || ''); return; }\n"
            + "  }\n"
            + "});\n"
            + "</script>\n";

    private final List<InternalStyleSheet> styleSheets = new ArrayList<>();
    private final Parser parser = Parser.builder().build();
    private final HtmlRenderer renderer = HtmlRenderer.builder().build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnElementListener onElementListener;

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ElementBridge(), "MarkdownElements");
    }

    /** Style sheets apply from the next loadMarkdown on, in the order they were added. */
    public void addStyleSheet(InternalStyleSheet styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) {
            styleSheets.add(styleSheet);
        }
    }

    public void setOnElementListener(OnElementListener listener) {
        onElementListener = listener;
    }

    public void loadMarkdown(String markdown) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
        for (InternalStyleSheet styleSheet : styleSheets) {
            html.append("<style>\n").append(styleSheet.toCss()).append("</style>\n");
        }
        html.append("</head><body>\n")
                .append(renderer.render(parser.parse(markdown == null ? "" : markdown)))
                .append(TAP_SCRIPT)
                .append("</body></html>");
        // Asset URLs (fonts in the style sheets, images) resolve against the app's assets.
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }

    /** Receives the page's taps on a WebView thread and passes them to the listener on the main thread. */
    private class ElementBridge {

        private void post(final Tap tap) {
            mainHandler.post(() -> {
                if (onElementListener != null) {
                    tap.to(onElementListener);
                }
            });
        }

        @JavascriptInterface
        public void linkTap(String href, String text) {
            post(listener -> listener.onLinkTap(href, text));
        }

        @JavascriptInterface
        public void imageTap(String src, int width, int height) {
            post(listener -> listener.onImageTap(src, width, height));
        }

        @JavascriptInterface
        public void codeTap(String language, String code) {
            post(listener -> listener.onCodeTap(language, code));
        }

        @JavascriptInterface
        public void headingTap(int level, String text) {
            post(listener -> listener.onHeadingTap(level, text));
        }

        @JavascriptInterface
        public void keystrokeTap(String key) {
            post(listener -> listener.onKeystrokeTap(key));
        }

        @JavascriptInterface
        public void markTap(String text) {
            post(listener -> listener.onMarkTap(text));
        }

        @JavascriptInterface
        public void buttonTap(String id) {
            post(listener -> listener.onButtonTap(id));
        }
    }

    private interface Tap {
        void to(OnElementListener listener);
    }

    public interface OnElementListener {
        void onButtonTap(String id);

        void onCodeTap(String language, String code);

        void onHeadingTap(int level, String text);

        void onImageTap(String src, int width, int height);

        void onKeystrokeTap(String key);

        void onLinkTap(String href, String text);

        void onMarkTap(String text);
    }
}
