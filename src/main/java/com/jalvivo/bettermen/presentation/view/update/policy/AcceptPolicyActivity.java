/*
 * Asks the user to accept an updated policy, leaving decisions to an injected
 * AcceptPolicyPresenter. The accept button and the privacy-policy link forward to presenter
 * callbacks, and the presenter calls back the AcceptPolicyView methods that show errors, toggle
 * the progress bar, open the policy page or go to the main screen. onCreate must inject before
 * bindView, and onDestroy unbinds before the base class tears down. Back just finishes the
 * activity.
 */
package com.jalvivo.bettermen.presentation.view.update.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.LinkedHashMap;
import java.util.Map;

import acceptpolicy.AcceptPolicyPresenter;
import acceptpolicy.AcceptPolicyView;
import ui.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import locale.LegalLinksProvider;
import app.base.BasePresenter;
import app.resources.ViewIds;
import app.ui.span.ClickableLinkSpan;
import app.ui.util.SpannableExtensionsKt;
import app.ui.util.ViewExtensionsKt;

public final class AcceptPolicyActivity extends BaseActivity implements AcceptPolicyView {
    public static final AcceptPolicyIntentFactory Companion = new AcceptPolicyIntentFactory(null);
    /**
     * Set by injection in onCreate and null before then, so the getters below return null if
     * called earlier.
     */
    public AcceptPolicyPresenter presenter;
    /**
     * Supplies the privacy-policy URL that openPrivacyPolicy passes to the web view screen.
     */
    public LegalLinksProvider policiesMapper;
    public Map<Integer, View> viewCache;

    public AcceptPolicyActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Builds "<info> <privacy policy>." and makes only the policy words a clickable span that
     * reports to the presenter. The span reacts to taps only because LinkMovementMethod is set.
     * Highlight colour 0 is transparent, so the tapped text is not tinted.
     */
    private final void showPolicyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(com.jalvivo.bettermen.R.string.accept_policy_update_info));
        builder.append(" ");
        String privacyPolicy = getString(com.jalvivo.bettermen.R.string.privacy_policy);
        SpannableExtensionsKt.appendSpannedText(builder, privacyPolicy, new ClickableLinkSpan(() -> {
            getAcceptPolicyPresenter().onPrivacyPolicyClick();
            return Unit.INSTANCE;
        }));
        builder.append(".");
        int policyTextId = ViewIds.policyText;
        ((AppCompatTextView) findCachedView(policyTextId)).setText(builder);
        ((AppCompatTextView) findCachedView(policyTextId)).setMovementMethod(LinkMovementMethod.getInstance());
        ((AppCompatTextView) findCachedView(policyTextId)).setHighlightColor(0);
    }

    private static final void onAcceptClick(AcceptPolicyActivity activity, View view) {
        activity.getAcceptPolicyPresenter().onAcceptClick();
    }

    /**
     * Same lazy id-to-view memo as the other screens: a hit is returned, a miss is looked up and
     * cached only if non-null.
     */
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
    public void showUnknownError() {
        // Duration 0 is Snackbar.LENGTH_LONG, and the root ConstraintLayout anchors the message.
        Snackbar.make((ConstraintLayout) findCachedView(ViewIds.rootLayout), com.jalvivo.bettermen.R.string.accept_policy_unknown_error, 0).show();
    }

    public final LegalLinksProvider getPoliciesMapper() {
        return policiesMapper;
    }

    public final AcceptPolicyPresenter getAcceptPolicyPresenter() {
        return presenter;
    }

    @Override
    public void navigateToMain() {
        // The combined flags clear the current task, so back from the main screen cannot return
        // here.
        Intent intent = MainActivity.Companion.create(this);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes only this screen and does not consult the presenter.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jalvivo.bettermen.R.layout.activity_accept_policy);
        App.Companion.getApp().getViewModelComponent().inject(this);
        // Binding has to follow injection because the presenter field is null until inject runs.
        // Binding also has to come before any click can reach the presenter.
        getAcceptPolicyPresenter().bindView(this);
        showPolicyText();
        AcceptPolicyActivity activity = this;
        ((Button) findCachedView(ViewIds.acceptButton)).setOnClickListener(view -> onAcceptClick(activity, view));
    }

    @Override
    protected void onDestroy() {
        // Pairs with bindView in onCreate and runs before the base class's own teardown.
        getAcceptPolicyPresenter().unbindView();
        super.onDestroy();
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return getAcceptPolicyPresenter();
    }

    @Override
    public void openPrivacyPolicy() {
        WebViewActivity.WebViewIntentFactory factory = WebViewActivity.Companion;
        String title = getString(com.jalvivo.bettermen.R.string.web_view_privacy_policy);
        // The title comes from resources and the URL from policiesMapper. WebViewActivity throws
        // in its onCreate if that URL is null.
        startActivity(factory.create(this, title, getPoliciesMapper().getLegalLinks().getPrivacyPolicy()));
    }

    @Override
    public void showNoInternetError() {
        // Uses the same long Snackbar on the root layout as showUnknownError, with a connection
        // message instead.
        Snackbar.make((ConstraintLayout) findCachedView(ViewIds.rootLayout), com.jalvivo.bettermen.R.string.error_internet_connection, 0).show();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true shows the progress bar and false hides it. No other view changes, so the accept
        // button stays wired while loading.
        if (isLoading) {
            ProgressBar bar = (ProgressBar) findCachedView(ViewIds.progressBar);
            ViewExtensionsKt.setVisible(bar);
        } else {
            ProgressBar bar = (ProgressBar) findCachedView(ViewIds.progressBar);
            ViewExtensionsKt.setGone(bar);
        }
    }

    public static final class AcceptPolicyIntentFactory {
        private AcceptPolicyIntentFactory() {}

        public AcceptPolicyIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Takes any Context, not only an Activity, and adds no extras.
         */
        public final Intent create(Context context) {
            return new Intent(context, AcceptPolicyActivity.class);
        }
    }
}
