/*
 * Presenter for the settings screen. Each user action records an analytics tap, then asks the
 * bound SettingsView, if any, to open the matching destination. Two Rx flows fetch the referral
 * subscription state and create a share link, then push their results to the view. Those
 * subscriptions go into one CompositeDisposable, which unbindView clears after disposing the
 * referral use case and before detaching the view. Every view call goes through getView and is
 * skipped when that returns null.
 */
package app.settings;

import io.reactivex.Single;

import app.base.BasePresenter;
import app.billing3.PurchaseState;
import app.billing5.ReferralData;
import app.billing5.SubscriptionStateUseCase;
import app.rx.observer.LoggingCompletableObserver;
import app.share.ShareLinkRepository;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import purchase3.ConsumeProductsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter extends BasePresenter<SettingsView> {
    private final ConsumeProductsUseCase consumeProductsUseCase;
    /**
     * Holds the share-link and referral subscriptions. Its clear call in unbindView disposes them
     * and leaves the container usable for a later bind.
     */
    private final CompositeDisposable disposables;
    private final ShareLinkRepository invitationManager;
    /**
     * Supplies the referral state as a Single. It is also disposed directly in unbindView, apart
     * from the container.
     */
    private final SubscriptionStateUseCase referralInfoUseCase;
    private final SettingsAnalyticsTracker settingsAnalytics;

    public SettingsPresenter(SubscriptionStateUseCase getReferralSubscriptionInfoUseCase, SettingsAnalyticsTracker settingsAnalytics, ShareLinkRepository firebaseInvitationManager, ConsumeProductsUseCase consumeProductsUseCase) {
        Intrinsics.checkNotNullParameter(getReferralSubscriptionInfoUseCase, "getReferralSubscriptionInfoUseCase");
        Intrinsics.checkNotNullParameter(settingsAnalytics, "settingsAnalytics");
        Intrinsics.checkNotNullParameter(firebaseInvitationManager, "firebaseInvitationManager");
        Intrinsics.checkNotNullParameter(consumeProductsUseCase, "consumeProductsUseCase");
        this.referralInfoUseCase = getReferralSubscriptionInfoUseCase;
        this.settingsAnalytics = settingsAnalytics;
        this.invitationManager = firebaseInvitationManager;
        this.consumeProductsUseCase = consumeProductsUseCase;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Lets the local handler classes below read the presenter's current view; callers treat a null
     * result as no view bound.
     */
    public static final SettingsView currentView(SettingsPresenter settingsPresenter) {
        return settingsPresenter.getView();
    }

    /**
     * These five static helpers adapt a Kotlin Function1 to an Rx Consumer by invoking it and
     * dropping the result. Their bodies are identical and they differ only in name.
     */
    private static final void invokeInvitationError(kotlin.jvm.functions.Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeInvitationLink(kotlin.jvm.functions.Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubscriptionError(kotlin.jvm.functions.Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubscriptionInfo(kotlin.jvm.functions.Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubscriptionState(kotlin.jvm.functions.Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public final void consumeProducts() {
        // The observer is not added to disposables, so unbindView does not stop this work.
        this.consumeProductsUseCase.execute(new LoggingCompletableObserver());
    }

    public final void createInvitationLink(String androidPackageName, String linkTitle) {
        Intrinsics.checkNotNullParameter(androidPackageName, "androidPackageName");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        CompositeDisposable compositeDisposable = this.disposables;
        Single<String> shareLink = this.invitationManager.createShareLink(androidPackageName, linkTitle);
        final class InvitationLinkHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            InvitationLinkHandler() {
                super(1);
            }

            /**
             * The link is logged first, then shown only if it is non-null and a view is bound.
             */
            public final void handleLink(String link) {
                timber.log.Timber.d("Created invitation link: " + link);
                if (link != null) {
                    SettingsView settingsView = currentView(SettingsPresenter.this);
                    if (settingsView != null) {
                        settingsView.showInvitationLink(link);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                handleLink((String) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        kotlin.jvm.functions.Function1 invitationLinkHandler = new InvitationLinkHandler();
        // Rx expects a Consumer, so the Kotlin handler is wrapped through the static helper before
        // being used as the success callback.
        Consumer onLink = o -> invokeInvitationLink(invitationLinkHandler, o);
        kotlin.jvm.functions.Function1 errorLogger = ReferralLinkErrorLogger.INSTANCE;
        // The success handler and ReferralLinkErrorLogger are passed together to subscribe; the result is
        // handed to disposables.
        compositeDisposable.add(shareLink.subscribe(onLink, o -> invokeInvitationError(errorLogger, o)));
    }

    public final void loadReferralInfo() {
        CompositeDisposable compositeDisposable = this.disposables;
        Single<ReferralData> referralInfo = this.referralInfoUseCase.execute();
        final class SubscriptionErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SubscriptionErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return kotlin.Unit.INSTANCE;
            }

            /**
             * Every error is reported to the view the same way, whatever its type.
             */
            public final void invoke(Throwable throwable) {
                SettingsView settingsView = currentView(SettingsPresenter.this);
                if (settingsView != null) {
                    settingsView.showError();
                }
            }
        }
        kotlin.jvm.functions.Function1 subscriptionErrorHandler = new SubscriptionErrorHandler();
        // subscriptionErrorHandler, which calls showError, is attached through doOnError before subscribe is
        // called, separately from the ReferralInfoErrorLogger passed to subscribe below.
        Single<ReferralData> withErrorHandling = referralInfo.doOnError(o -> invokeSubscriptionError(subscriptionErrorHandler, o));
        final class SubscriptionStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SubscriptionStateHandler() {
                super(1);
            }

            // The referral subtype has to be checked before its parent purchase state.
            public final void handleState(ReferralData referralData) {
                // Example: a Referral purchase state shows the free state, any other Purchased
                // state shows premium, and every other state shows the error view.
                if (referralData.getPurchaseState() instanceof PurchaseState.Purchased.Referral) {
                    SettingsView settingsView = currentView(SettingsPresenter.this);
                    if (settingsView != null) {
                        settingsView.showFreeState();
                    }
                } else if (referralData.getPurchaseState() instanceof PurchaseState.Purchased) {
                    SettingsView settingsView = currentView(SettingsPresenter.this);
                    if (settingsView != null) {
                        settingsView.showPremiumState();
                    }
                } else {
                    SettingsView settingsView = currentView(SettingsPresenter.this);
                    if (settingsView != null) {
                        settingsView.showError();
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                handleState((ReferralData) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        kotlin.jvm.functions.Function1 subscriptionStateHandler = new SubscriptionStateHandler();
        Consumer onState = o -> invokeSubscriptionState(subscriptionStateHandler, o);
        kotlin.jvm.functions.Function1 errorLogger = ReferralInfoErrorLogger.INSTANCE;
        // On failure, the doOnError step runs first and shows the error, and then
        // ReferralInfoErrorLogger logs it. On success, the ReferralData goes to
        // SubscriptionStateHandler.
        compositeDisposable.add(withErrorHandling.subscribe(onState, o -> invokeSubscriptionInfo(errorLogger, o)));
    }

    /**
     * Only records the screen-view event; no view method is called.
     */
    public final void onSettingsOpened() {
        this.settingsAnalytics.trackSettingsOpened();
    }

    /**
     * Each open method records its tap before asking the view to navigate, so the analytics event
     * is logged even when no view is bound.
     */
    public final void openBillingTerms() {
        this.settingsAnalytics.trackBillingTerms();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openBillingTerms();
        }
    }

    public final void openContactUs() {
        this.settingsAnalytics.trackContactUs();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openContactUs();
        }
    }

    public final void openLeaveFeedback() {
        this.settingsAnalytics.trackLeaveFeedback();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openLeaveFeedback();
        }
    }

    /**
     * Unlike the other open methods, this one records no analytics event.
     */
    public final void openPaywall() {
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openPaywall();
        }
    }

    public final void openPersonalData() {
        this.settingsAnalytics.trackManagePersonalData();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openPersonalData();
        }
    }

    public final void openPrivacyPolicy() {
        this.settingsAnalytics.trackPrivacyPolicy();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openPrivacyPolicy();
        }
    }

    public final void openSubscriptions() {
        this.settingsAnalytics.trackSubscriptions();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openSubscriptions();
        }
    }

    public final void openTerms() {
        this.settingsAnalytics.trackTerms();
        SettingsView settingsView = getView();
        if (settingsView != null) {
            settingsView.openTerms();
        }
    }

    /**
     * The names SettingsActivity calls: each settings row, the screen's start and the rating
     * dialog's "no", each handed to the step above that does the work.
     */
    public final void init() {
        onSettingsOpened();
    }

    /**
     * Referral info is fetched again on every onStart, and each call adds a new subscription to
     * disposables.
     */
    public final void onStart() {
        loadReferralInfo();
    }

    public final void onProfileClicked() {
        openPersonalData();
    }

    /**
     * Leads to openContactUs, so this row records a contact-us tap.
     */
    public final void onNotificationsClicked() {
        openContactUs();
    }

    public final void onShareClicked(String androidPackageName, String linkTitle) {
        createInvitationLink(androidPackageName, linkTitle);
    }

    /**
     * Leads to openLeaveFeedback, so this row records a leave-feedback tap.
     */
    public final void onLanguageClicked() {
        openLeaveFeedback();
    }

    public final void onBillingClicked() {
        openBillingTerms();
    }

    public final void onPrivacyClicked() {
        openPrivacyPolicy();
    }

    public final void onSubscriptionsClicked() {
        openSubscriptions();
    }

    /**
     * Leads to openTerms, so this row records a terms tap.
     */
    public final void onCancelSubscriptionClicked() {
        openTerms();
    }

    /**
     * Starts product consumption through consumeProducts; no view method is called here.
     */
    public final void onDeleteAccountClicked() {
        consumeProducts();
    }

    public final void onNoChosen() {
        openPaywall();
    }

    @Override
    public void unbindView() {
        // The use case is disposed and the subscriptions are cleared before super.unbindView runs,
        // so both flows are stopped before the base class handles the view.
        this.referralInfoUseCase.dispose();
        this.disposables.clear();
        super.unbindView();
    }
}
