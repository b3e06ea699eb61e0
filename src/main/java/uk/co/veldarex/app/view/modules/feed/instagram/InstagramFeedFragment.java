/*
 * Loads a web page into a WebView and keeps the reference only from onViewCreated until
 * onDestroyView, handing it out through getWebView. Field injection runs earlier, through
 * setupFragmentComponent.
 */
package uk.co.veldarex.app.view.modules.feed.instagram;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.navigation.Navigator;

/**
 * Instagram tab: the account's page (instagram_base_url + instagram_username) in a web view.
 * Links open inside the view, so FeedActivity steps back through them before leaving.
 */
public class InstagramFeedFragment extends BaseFragment {

    @Inject
    Navigator navigator;

    private WebView webView;

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // Builds a fragment-level subcomponent from the app component with the host activity, then
        // injects this fragment, which fills navigator.
        componentsHelper
                .getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_instagram, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = ButterKnife.findById(view, R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a tapped link would be handed to another app; a default client
        // keeps pages loading in this view.
        webView.setWebViewClient(new WebViewClient());
        // The two strings are joined with nothing in between, so the base URL must already end
        // with any separator the username needs.
        webView.loadUrl(getString(R.string.instagram_base_url) + getString(R.string.instagram_username));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field drops the view reference, so getWebView returns null until the next
        // onViewCreated.
        webView = null;
    }

    /**
     * Null while the fragment has no view.
     */
    @Nullable
    public WebView getWebView() {
        return webView;
    }
}
