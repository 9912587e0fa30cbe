package app.settings;

import io.reactivex.x_2;

import app.base.BasePresenter;
import app.billing3.PurchaseState;
import app.billing5.ReferralData;
import app.billing5.SubscriptionStateUseCase;
import app.rx.observer.LoggingCompletableObserver;
import app.share.ShareLinkRepository;

import kl.a_2;

import nl.g_2;

import purchase3.ConsumeProductsUseCase;

import wm.k_2;

/**
 * Presenter for the settings screen. Every view call is guarded by a null check, so an absent view
 * makes results and navigation no-ops.
 */
public final class SettingsPresenter extends BasePresenter<SettingsView> {
    private final ConsumeProductsUseCase consumeProductsUseCase;
    private final a_2 disposables;
    private final ShareLinkRepository invitationManager;
    private final SubscriptionStateUseCase referralInfoUseCase;
    private final SettingsAnalyticsTracker settingsAnalytics;

    public SettingsPresenter(SubscriptionStateUseCase getReferralSubscriptionInfoUseCase, SettingsAnalyticsTracker settingsAnalytics, ShareLinkRepository firebaseInvitationManager, ConsumeProductsUseCase consumeProductsUseCase) {
        k_2.g(getReferralSubscriptionInfoUseCase, "getReferralSubscriptionInfoUseCase");
        k_2.g(settingsAnalytics, "settingsAnalytics");
        k_2.g(firebaseInvitationManager, "firebaseInvitationManager");
        k_2.g(consumeProductsUseCase, "consumeProductsUseCase");
        this.referralInfoUseCase = getReferralSubscriptionInfoUseCase;
        this.settingsAnalytics = settingsAnalytics;
        this.invitationManager = firebaseInvitationManager;
        this.consumeProductsUseCase = consumeProductsUseCase;
        this.disposables = new a_2();
    }

    /**
     * Static accessor used by the local handler classes below to read the presenter's view.
     */
    public static final SettingsView currentView(SettingsPresenter settingsPresenter) {
        return settingsPresenter.getView();
    }

    /**
     * These five helpers only forward a value to the given function; they let plain lambdas wrap
     * the handler objects.
     */
    private static final void invokeInvitationError(vm.l_2 function1, Object obj) {
        k_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeInvitationLink(vm.l_2 function1, Object obj) {
        k_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubscriptionError(vm.l_2 function1, Object obj) {
        k_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubscriptionInfo(vm.l_2 function1, Object obj) {
        k_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubscriptionState(vm.l_2 function1, Object obj) {
        k_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * No result of consuming products is passed to the view.
     */
    public final void consumeProducts() {
        this.consumeProductsUseCase.execute(new LoggingCompletableObserver());
    }

    /**
     * The link arrives asynchronously and is shown only if it is non-null and a view is present at
     * that moment.
     */
    public final void createInvitationLink(String androidPackageName, String linkTitle) {
        k_2.g(androidPackageName, "androidPackageName");
        k_2.g(linkTitle, "linkTitle");
        a_2 compositeDisposable = this.disposables;
        x_2<String> shareLink = this.invitationManager.createShareLink(androidPackageName, linkTitle);
        final class InvitationLinkHandler extends wm.l_2 implements vm.l_2 {
            InvitationLinkHandler() {
                super(1);
            }

            public final void handleLink(String link) {
                // The link is logged before the null check, so a null link is logged as "null".
                co.a_2.a.a("Created invitation link: " + link);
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
                return lm.x_2.a;
            }
        }
        vm.l_2 invitationLinkHandler = new InvitationLinkHandler();
        g_2 onLink = o -> invokeInvitationLink(invitationLinkHandler, o);
        vm.l_2 errorLogger = ReferralLinkErrorLogger.INSTANCE;
        // The success handler and ReferralLinkErrorLogger are passed together to B; the result is
        // handed to disposables.
        compositeDisposable.c(shareLink.B(onLink, o -> invokeInvitationError(errorLogger, o)));
    }

    /**
     * Maps the referral purchase state to the free, premium or error display.
     */
    public final void loadReferralInfo() {
        a_2 compositeDisposable = this.disposables;
        x_2<ReferralData> referralInfo = this.referralInfoUseCase.execute();
        final class SubscriptionErrorHandler extends wm.l_2 implements vm.l_2 {
            SubscriptionErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return lm.x_2.a;
            }

            public final void invoke(Throwable throwable) {
                SettingsView settingsView = currentView(SettingsPresenter.this);
                if (settingsView != null) {
                    settingsView.showError();
                }
            }
        }
        vm.l_2 subscriptionErrorHandler = new SubscriptionErrorHandler();
        // subscriptionErrorHandler, which calls showError, is attached through i before B is
        // called, separately from the ReferralInfoErrorLogger passed to B below.
        x_2<ReferralData> withErrorHandling = referralInfo.i(o -> invokeSubscriptionError(subscriptionErrorHandler, o));
        final class SubscriptionStateHandler extends wm.l_2 implements vm.l_2 {
            SubscriptionStateHandler() {
                super(1);
            }

            // The referral subtype has to be checked before its parent purchase state.
            public final void handleState(ReferralData referralData) {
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
                return lm.x_2.a;
            }
        }
        vm.l_2 subscriptionStateHandler = new SubscriptionStateHandler();
        g_2 onState = o -> invokeSubscriptionState(subscriptionStateHandler, o);
        vm.l_2 errorLogger = ReferralInfoErrorLogger.INSTANCE;
        // The same view can therefore receive showError from the state handler as well as from the
        // error path.
        compositeDisposable.c(withErrorHandling.B(onState, o -> invokeSubscriptionInfo(errorLogger, o)));
    }

    public final void onSettingsOpened() {
        this.settingsAnalytics.trackSettingsOpened();
    }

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
     * The only navigation here that logs no analytics event.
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

    @Override
    public void unbindView() {
        // The use case is released on its own, apart from disposables, before the base class
        // unbinds the view.
        this.referralInfoUseCase.dispose();
        this.disposables.d();
        super.unbindView();
    }
}
