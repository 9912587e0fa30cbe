/*
 * Hosts the settings screen: it inflates the layout, gets its dependencies injected, wires each
 * option row to a presenter call, and carries out the navigation and dialog requests that come
 * back through the SettingsView methods. Clicks flow from the rows through small static handlers
 * into SettingsPresenter. Results return as open and show calls that start activities, add dialogs
 * or restyle the subscriptions row. Views are fetched through a per-activity cache. onCreate must
 * inject before any presenter getter runs, and it attaches the view before init.
 */
package com.jalvivo.bettermen.presentation.view.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import app.ui.util.ViewExtensionsKt;
import app.feedback2.FeedbackOrigin;
import app.feedback2.FeedbackType;
import kotlin.jvm.internal.Intrinsics;
import locale.LegalLinksProvider;
import app.login.LoginManager;
import app.feedback.MakeAppBetterDialog;
import app.base.BasePresenter;
import network.NetworkStatus;
import app.rating.RateAppDialog;
import app.resources.ViewIds;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.analytics.ThankYouDialog;
import ui.base.BaseActivity;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.custom.SettingsOptionView;
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity;
import com.jalvivo.bettermen.presentation.view.subscription.management.SubscriptionManagementActivity;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * As a RateAppDialog.RateAppListener it receives the yes and no answers. A no goes to the
 * presenter, while a yes opens the feedback dialog directly from here.
 */
public final class SettingsActivity extends BaseActivity implements SettingsView, RateAppDialog.RateAppListener {
    /**
     * Id-to-view cache filled by findCachedView; it only stores views that were found, so it never
     * holds null.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set by the injection in onCreate and read through getSettingsPresenter, which throws while
     * the field is still null.
     */
    public SettingsPresenter presenter;
    public NetworkStatus viewModelFactory;
    /**
     * Source of the privacy, terms and billing URLs opened in the web view; read through
     * getPoliciesMapper.
     */
    public LegalLinksProvider policiesMapper;
    public LoginManager navigatorHelper;

    /**
     * Runs at the end of onCreate, after setContentView, so each lookup can find its view. A cast
     * of a null lookup would pass, but the following setOnClickListener call would throw.
     */
    private void setupViews() {
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        toolbar.setNavigationOnClickListener((view) -> {
            onToolbarNavigationClicked(this, view);
        });

        SettingsOptionView btnProfile = (SettingsOptionView) findCachedView(ViewIds.btnProfile);
        btnProfile.setOnClickListener((view) -> {
            onProfileOptionClicked(this, view);
        });

        SettingsOptionView btnNotifications = (SettingsOptionView) findCachedView(ViewIds.btnNotifications);
        btnNotifications.setOnClickListener((view) -> {
            onNotificationsOptionClicked(this, view);
        });

        SettingsOptionView btnShare = (SettingsOptionView) findCachedView(ViewIds.btnShare);
        btnShare.setOnClickListener((view) -> {
            onShareAppClicked(this, view);
        });

        SettingsOptionView btnLanguage = (SettingsOptionView) findCachedView(ViewIds.btnLanguage);
        btnLanguage.setOnClickListener((view) -> {
            onLanguageOptionClicked(this, view);
        });

        SettingsOptionView btnBilling = (SettingsOptionView) findCachedView(ViewIds.btnBilling);
        btnBilling.setOnClickListener((view) -> {
            onBillingOptionClicked(this, view);
        });

        SettingsOptionView btnPrivacy = (SettingsOptionView) findCachedView(ViewIds.btnPrivacy);
        btnPrivacy.setOnClickListener((view) -> {
            onPrivacyOptionClicked(this, view);
        });

        SettingsOptionView btnSubscriptions = (SettingsOptionView) findCachedView(ViewIds.btnSubscriptions);
        btnSubscriptions.setOnClickListener((view) -> {
            onSubscriptionsOptionClicked(this, view);
        });

        SettingsOptionView btnCancelSubscription = (SettingsOptionView) findCachedView(ViewIds.btnCancelSubscription);
        btnCancelSubscription.setOnClickListener((view) -> {
            onCancelSubscriptionClicked(this, view);
        });

        SettingsOptionView btnDeleteAccount = (SettingsOptionView) findCachedView(ViewIds.btnDeleteAccount);
        btnDeleteAccount.setOnClickListener((view) -> {
            onSecondaryOptionClicked(this, view);
        });

        // The same option is hidden right after its listener is set.
        SettingsOptionView btnAnalytics = (SettingsOptionView) findCachedView(ViewIds.btnDeleteAccount);
        ViewExtensionsKt.hide(btnAnalytics);
    }

    /**
     * Each handler below is static and receives the activity as this$0 from its lambda. The
     * clicked view is not used, and all but the toolbar handler forward to the presenter.
     */
    private static final void onCancelSubscriptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onCancelSubscriptionClicked();
    }

    private static final void onSecondaryOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onDeleteAccountClicked();
    }

    /**
     * Treats the toolbar's navigation icon as the back action.
     */
    private static final void onToolbarNavigationClicked(SettingsActivity this$0, View view) {
        this$0.onBackPressed();
    }

    private static final void onProfileOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onProfileClicked();
    }

    private static final void onNotificationsOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onNotificationsClicked();
    }

    /**
     * Unlike the other rows, this one hands the presenter data: the app's package name and a
     * localized title string.
     */
    private static final void onShareAppClicked(SettingsActivity this$0, View view) {
        SettingsPresenter settingsPresenter = this$0.getSettingsPresenter();
        String packageName = this$0.getPackageName();
        String string = this$0.getString(R.string.firebase_ref_link_title);
        settingsPresenter.onShareClicked(packageName, string);
    }

    private static final void onLanguageOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onLanguageClicked();
    }

    private static final void onBillingOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onBillingClicked();
    }

    private static final void onPrivacyOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onPrivacyClicked();
    }

    private static final void onSubscriptionsOptionClicked(SettingsActivity this$0, View view) {
        this$0.getSettingsPresenter().onSubscriptionsClicked();
    }

    /**
     * Returns the field or throws UninitializedPropertyAccessException until injection has set it,
     * so the trailing return null is not reached.
     */
    public final LegalLinksProvider getPoliciesMapper() {
        LegalLinksProvider legalLinksProvider = this.policiesMapper;
        if (legalLinksProvider != null) {
            return legalLinksProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("policiesMapper");
        return null;
    }

    public final SettingsPresenter getSettingsPresenter() {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            return settingsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection has to come before the presenter calls below; otherwise getSettingsPresenter
        // throws.
        App.Companion.getInstance().getViewModelComponent().inject(this);
        // The view is attached before init, so the presenter already has this activity as its view
        // when init runs.
        this.getSettingsPresenter().attachView(this);
        this.getSettingsPresenter().init();
        // Listeners are wired last, once the layout and the presenter both exist.
        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded on every start, including when the user comes back from a screen opened here.
        this.getSettingsPresenter().onStart();
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view;
        // Example: the first call for the toolbar id misses, calls findViewById and stores the
        // view. A second call returns the stored view without a lookup. An id missing from the
        // layout returns null and is searched again on each call.
        View cachedView = map.get(i);
        if (cachedView == null) {
            View foundView = this.findViewById(i);
            if (foundView != null) {
                map.put(i, foundView);
                view = foundView;
            } else {
                view = null;
            }
        } else {
            view = cachedView;
        }
        return view;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return this.getSettingsPresenter();
    }

    @Override
    public void onNoChosen() {
        this.getSettingsPresenter().onNoChosen();
    }

    @Override
    public void onYesChosen() {
        // show() commits normally. The other dialogs here use commitAllowingStateLoss, so the add
        // is not rejected after the activity state is saved, at the cost of the dialog being
        // dropped on restore.
        MakeAppBetterDialog.Companion.newInstance(FeedbackType.SETTINGS_FEEDBACK).show(getSupportFragmentManager(), "MakeAppBetterTag");
    }

    @Override
    public void openContactUs() {
        // Reuses the feedback dialog and its tag, but with the contact-us type instead of the
        // settings-feedback type.
        getSupportFragmentManager().beginTransaction().add(MakeAppBetterDialog.Companion.newInstance(FeedbackType.SETTINGS_CONTACT_US), "MakeAppBetterTag")
                .commitAllowingStateLoss();
    }

    @Override
    public void openPaywall() {
        // Whatever the method name suggests, this shows a ThankYouDialog with origin SETTINGS,
        // tagged with the dialog's simple class name.
        ThankYouDialog.factory.newInstance(FeedbackOrigin.SETTINGS).show(getSupportFragmentManager(), ThankYouDialog.class.getSimpleName());
    }

    @Override
    public void openLeaveFeedback() {
        // The rate dialog's answer comes back through onYesChosen or onNoChosen above.
        getSupportFragmentManager().beginTransaction()
                .add(RateAppDialog.Companion.newInstance(FeedbackOrigin.SETTINGS), "DialogDoYouLikeApp")
                .commitAllowingStateLoss();
    }

    @Override
    public void openPersonalData() {
        this.startActivity(PersonalDataActivity.Companion.newIntent(this));
    }

    @Override
    public void openPrivacyPolicy() {
        String string = this.getString(R.string.web_view_privacy_policy);
        // The title comes from resources and the URL from the injected links provider. openTerms
        // and openBillingTerms follow the same pattern with their own title and URL.
        this.startActivity(WebViewActivity.Companion.create(this, string, this.getPoliciesMapper().getLinks().getPrivacyPolicyUrl()));
    }

    @Override
    public void openTerms() {
        String string = this.getString(R.string.web_view_terms_and_conditions);
        this.startActivity(WebViewActivity.Companion.create(this, string, this.getPoliciesMapper().getLinks().getTermsUrl()));
    }

    @Override
    public void openBillingTerms() {
        String string = this.getString(R.string.settings_option_billing_terms);
        this.startActivity(WebViewActivity.Companion.create(this, string, this.getPoliciesMapper().getLinks().getBillingTermsUrl()));
    }

    @Override
    public void openSubscriptions() {
        this.startActivity(SubscriptionManagementActivity.Companion.createIntent(this));
    }

    @Override
    public void showError() {
        // Shows the get-full-access prompt on the subscriptions row and highlights it.
        // showFreeState sets the premium text with the highlight turned off.
        SettingsOptionView btnSubscriptions = (SettingsOptionView) this.findCachedView(ViewIds.btnSubscriptions);
        String string = this.getString(R.string.settings_subscription_get_full_access);
        btnSubscriptions.setStatus(string);
        ((SettingsOptionView) this.findCachedView(ViewIds.btnSubscriptions)).setStatusHighlighted(true);
    }

    @Override
    public void showFreeState() {
        SettingsOptionView btnSubscriptions = (SettingsOptionView) this.findCachedView(ViewIds.btnSubscriptions);
        String string = this.getString(R.string.settings_subscription_type_premium);
        btnSubscriptions.setStatus(string);
        ((SettingsOptionView) this.findCachedView(ViewIds.btnSubscriptions)).setStatusHighlighted(false);
    }

    @Override
    public void showPremiumState() {
        SettingsOptionView btnSubscriptions = (SettingsOptionView) this.findCachedView(ViewIds.btnSubscriptions);
        // Hides the subscriptions row entirely; no method shown here makes it visible again.
        ViewExtensionsKt.hide(btnSubscriptions);
    }

    @Override
    public void showInvitationLink(String link) {
        // Opens the system share chooser with plain text made of the invite sentence, a newline,
        // then the link.
        new ShareCompat.IntentBuilder(SettingsActivity.this).setType("text/plain")
                .setChooserTitle(SettingsActivity.this.getString(R.string.sharing_share))
                .setText(SettingsActivity.this.getString(R.string.invite_try_app) + "\n" + link)
                .startChooser();
    }
}
