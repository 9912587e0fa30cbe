/*
 * Creates the objects behind share links, timers, login and token tracking, plus several state
 * holders built with fixed arguments. Methods that take parameters null-check them with
 * Intrinsics, which throws before any object is built. Every method constructs a new object per
 * call except provideFirebaseDynamicLinks, which returns the library's shared instance.
 * DeepLinkHandlerFactory, CountTimerFactory, UserFactory, FirebaseDynamicLinksFactory and
 * TimerRepositoryFactory call these methods from their get().
 */
package app.di2;

import app.config.ConfigWrapper;
import app.gift.GiftSubscriptionLoader;
import app.login.FacebookLoginManager;
import app.login.LoginManager;
import app.main.presenter.MainScreenViewModel;
import app.onboarding.OnboardingState;
import app.prefs.AppPreferences;
import app.profile.StartupData;
import app.retry.UnauthorizedRetryHandler;
import app.share.DynamicLinkShareRepository;
import app.share.ShareLinkRepository;
import app.timer.CountTimer;
import app.timer.CountTimerImpl;
import app.timer.TimerController;
import app.timer.TimerControllerImpl;
import app.ui.util.Clock;
import app.userdata2.GetUserDataUseCase;

import auth.FacebookTokenTracker;
import auth.TokenTracker;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import device.usecase.DeviceEventUseCase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import userdata.UserAuthRepository;

import workouts.WorkoutsListViewModel;

public final class UseCaseModule {

    /**
     * The companion has no members, and its public marker-taking constructor only delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


    public final ShareLinkRepository provideDeepLinkHandler(FirebaseDynamicLinks firebaseDynamicLinks, DeviceEventUseCase userAuthorizationUseCase, GiftSubscriptionLoader sendReferrerInfoUseCase, GetUserDataUseCase getProfileUserPropertiesUseCase, AppPreferences preference) {
        Intrinsics.checkNotNullParameter(firebaseDynamicLinks, "firebaseDynamicLinks");
        Intrinsics.checkNotNullParameter(userAuthorizationUseCase, "userAuthorizationUseCase");
        Intrinsics.checkNotNullParameter(sendReferrerInfoUseCase, "sendReferrerInfoUseCase");
        Intrinsics.checkNotNullParameter(getProfileUserPropertiesUseCase, "getProfileUserPropertiesUseCase");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // The preferences move from the last parameter to the second constructor argument, so any
        // change to DynamicLinkShareRepository's constructor order must be matched here.
        return new DynamicLinkShareRepository(firebaseDynamicLinks, preference, userAuthorizationUseCase, sendReferrerInfoUseCase, getProfileUserPropertiesUseCase);
    }


    public final UnauthorizedRetryHandler provideUserUseCase(UserAuthRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        return new UnauthorizedRetryHandler(userRepository);
    }


    public final CountTimer provideCountTimer(AppPreferences preference, Clock timeProvider) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        return new CountTimerImpl(preference, timeProvider);
    }


    public final TimerController provideCountTimerManager(CountTimer countTimer) {
        Intrinsics.checkNotNullParameter(countTimer, "countTimer");
        // Wraps whatever CountTimer is passed in, so the controller works on the caller's timer
        // rather than creating its own.
        return new TimerControllerImpl(countTimer);
    }


    public final LoginManager provideTimerRepository() {
        return new FacebookLoginManager();
    }


    public final FirebaseDynamicLinks provideFirebaseDynamicLinks() {
        FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
        // Throws if getInstance() returns null, so callers can rely on a non-null value.
        Intrinsics.checkNotNullExpressionValue(firebaseDynamicLinks, "getInstance()");
        return firebaseDynamicLinks;
    }


    public final StartupData provideStartupData() {
        // Returns a new holder on each call, built with fixed constructor arguments. The next four
        // state providers follow the same pattern, so none of them share state between injections.
        return new StartupData(null, null, null, null, 15, null);
    }

    public final MainScreenViewModel provideRequestWrapper() {
        return new MainScreenViewModel(null, 1, null);
    }

    public final WorkoutsListViewModel provideSessionInfo() {
        return new WorkoutsListViewModel(-1L, false, 0);
    }

    public final ConfigWrapper provideConfigWrapper() {
        return new ConfigWrapper(null, null, null, 7, null);
    }

    public final OnboardingState provideClock() {
        return new OnboardingState();
    }

    public final TokenTracker provideTimerRepositoryImpl() {
        // Like provideTimerRepository, returns a new object that is not tied to the
        // FacebookLoginManager created there.
        return new FacebookTokenTracker();
    }
}
