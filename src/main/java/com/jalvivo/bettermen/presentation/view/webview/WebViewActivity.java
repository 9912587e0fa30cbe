/*
 * Displays a web page under a toolbar title, taking both from the "page_title" and "page_url"
 * extras that WebViewIntentFactory.create writes. onCreate rejects a missing URL, enables
 * JavaScript on the web view and loads the page. Entry and exit play mirrored slide animations.
 * The toolbar's navigation icon and the back key both end in onBackPressed. No presenter is used.
 */
package com.jalvivo.bettermen.presentation.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.custom.LollipopFixedWebView;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.base.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.base.BasePresenter;
import app.resources.ViewIds;

public final class WebViewActivity extends BaseActivity {
    public static final WebViewIntentFactory Companion = new WebViewIntentFactory(null);
    public Map<Integer, View> viewCache;

    public WebViewActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    private static final void onNavigateBackClick(WebViewActivity activity, View view) {
        // Routing through onBackPressed gives the toolbar arrow the same exit animation as the
        // back key.
        activity.onBackPressed();
    }

    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // The override has to follow super.onBackPressed, which starts finishing, so the exit
        // slide replaces the default transition.
        super.onBackPressed();
        overridePendingTransition(com.jalvivo.bettermen.R.anim.activity_left_in,
                com.jalvivo.bettermen.R.anim.activity_right_out);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.Companion.getApp().getViewModelComponent().inject(this);
        setContentView(com.jalvivo.bettermen.R.layout.activity_web_view);
        // The title may be absent; it is passed to the text view unchecked.
        String pageTitle = getIntent().getStringExtra("page_title");
        String pageUrl = getIntent().getStringExtra("page_url");
        // Only the URL is mandatory: without it onCreate fails with IllegalArgumentException
        // before anything is loaded.
        if (pageUrl == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Set right after start so the page slides in from the right while the previous screen
        // leaves to the left.
        overridePendingTransition(com.jalvivo.bettermen.R.anim.activity_right_in,
                com.jalvivo.bettermen.R.anim.activity_left_out);
        WebViewActivity activity = this;
        ((Toolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(view -> onNavigateBackClick(activity, view));
        ((AppCompatTextView) findCachedView(ViewIds.titleText)).setText(pageTitle);
        // JavaScript is enabled before loadUrl so that it applies to the first page load.
        int webViewId = ViewIds.webView;
        ((LollipopFixedWebView) findCachedView(webViewId)).getSettings().setJavaScriptEnabled(true);
        ((LollipopFixedWebView) findCachedView(webViewId)).loadUrl(pageUrl);
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }

    public static final class WebViewIntentFactory {
        private WebViewIntentFactory() {}

        public WebViewIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The keys must match the ones onCreate reads. A null url here produces an activity that
         * throws on creation.
         */
        public final Intent create(Context context, String title, String url) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("page_title", title);
            intent.putExtra("page_url", url);
            return intent;
        }
    }
}
