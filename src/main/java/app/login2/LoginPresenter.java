/*
 * Drives the login screen: it checks the email and password as they are typed and on submit, runs
 * either an email login or a Facebook-token request, and then routes the signed-in user by
 * subscription state. Both request chains share one start callback and one finish callback. The
 * start callback shows progress and disables the form, and the finish callback undoes both. On
 * success each chain calls checkSubscription, which runs the purchase check and opens the start
 * tab, the subscription plans or a subscription error. Every view call first re-reads getView()
 * and is skipped when that returns null.
 */
package app.login2;

import app.auth3.LoginRequest;
import app.base.BasePresenter;
import app.billing3.PurchaseState;
import app.billing5.BasePurchaseUseCase;
import app.entity.User;
import app.log.LogFacade;
import app.main.presenter.MainTab;
import app.model.state.Outcome;
import app.model2.FacebookToken;
import app.prefs.AppPreferences;
import app.rx.observer.LoggingSingleObserver;
import app.state.ErrorPresenter;
import app.usecase2.LoadUserDataUseCase;
import app.userdata2.FacebookSyncUseCase;

import errors.ValidationException;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import registration.RegistrationSource;

import validation.StringChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Receives the LoginRequest built in onLoginClicked through setRequest; its
     * prepareCompletable() then supplies the Single of User for the email login chain.
     */
    private final LoadUserDataUseCase loginEmailUseCase;
    /**
     * Receives the wrapped Facebook token in registerWithFacebook and supplies the Single of User
     * for that chain.
     */
    private final FacebookSyncUseCase facebookTokenUseCase;
    /**
     * Its prepareCompletable() yields the Single of PurchaseState that is checked after each
     * successful sign-in.
     */
    private final BasePurchaseUseCase validateSubscriptionUseCase;
    private final StringChecker emailValidator;
    private final StringChecker passwordValidator;
    private final AppPreferences preference;
    private final AuthScreenTracker analytics;
    /**
     * Shared doOnSubscribe callback for both request chains; it only null-checks the Disposable it
     * receives.
     */
    private final Function1<Disposable, Unit> onRequestStarted;
    /**
     * Shared doFinally callback for both request chains, so progress and form state come back
     * after a success and after an error alike.
     */
    private final Function0<Unit> onRequestFinished;

    public LoginPresenter(LoadUserDataUseCase loginEmailUseCase,
                          FacebookSyncUseCase facebookTokenUseCase,
                          BasePurchaseUseCase validateSubscriptionUseCase,
                          StringChecker emailValidator,
                          StringChecker passwordValidator,
                          AppPreferences preference,
                          AuthScreenTracker analytics) {
        Intrinsics.checkNotNullParameter(loginEmailUseCase, "loginEmailUseCase");
        Intrinsics.checkNotNullParameter(facebookTokenUseCase, "facebookTokenUseCase");
        Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(emailValidator, "emailValidator");
        Intrinsics.checkNotNullParameter(passwordValidator, "passwordValidator");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.loginEmailUseCase = loginEmailUseCase;
        this.facebookTokenUseCase = facebookTokenUseCase;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.preference = preference;
        this.analytics = analytics;

        final class StartLoading extends Lambda implements Function1 {

            StartLoading() {
                super(1);
            }

            public final void handle(Disposable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LoginView view = getView();
                if (view != null) {
                    view.showProgress(true);
                }
                view = getView();
                if (view != null) {
                    view.setFormEnabled(false);
                }
            }

            public Object invoke(Object p1) {
                handle((Disposable) p1);
                return Unit.INSTANCE;
            }
        }
        onRequestStarted = new StartLoading();

        final class StopLoading extends Lambda implements Function0 {

            StopLoading() {
                super(0);
            }

            public final void handle() {
                LoginView view = getView();
                if (view != null) {
                    view.showProgress(false);
                }
                view = getView();
                if (view != null) {
                    view.setFormEnabled(true);
                }
            }
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        onRequestFinished = new StopLoading();
    }

    /**
     * Like the other static methods here that take a function named $tmp0, it only null-checks the
     * function and invokes it; the Rx lambdas in the request chains call these to forward each
     * event to its handler.
     */
    private static final void handleLoginSession(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private static final void startRegistrationLoading(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private static final void stopRegistrationLoading(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke();
    }

    private static final void showRegistrationError(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private static final void handleRegistrationSession(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Routes a signed-in user once the purchase check ends. isPaid is read from the user before
     * the check starts. For any state other than Initial, isPaid alone decides the destination: a
     * paid user goes to the start tab and others go to the subscription plans. An Initial state
     * shows the subscription error instead. This check is subscribed without the loading
     * callbacks.
     */
    private final void checkSubscription(User user, RegistrationSource registrationSource) {
        final boolean isPaid = user.getUserProperties().isPaid();
        final Single<PurchaseState> single =
                validateSubscriptionUseCase.prepareCompletable();
        final class SubscriptionResultHandler extends Lambda implements Function1 {

            SubscriptionResultHandler() {
                super(1);
            }

            public final void handle(PurchaseState state) {
                // For example, an unpaid user whose check ends in any non-Initial state is sent to
                // the subscription plans, whatever that state holds.
                if (state instanceof PurchaseState.Initial) {
                    LoginView view = getView();
                    if (view != null) {
                        view.showSubscriptionError();
                    }
                } else {
                    if (isPaid) {
                        LoginView view = getView();
                        if (view != null) {
                            view.openTab(resolveStartTab(LoginPresenter.this, registrationSource));
                        }
                    } else {
                        LoginView view = getView();
                        if (view != null) {
                            view.openSubscriptionPlans();
                        }
                    }
                }
            }

            public Object invoke(Object p1) {
                handle((PurchaseState) p1);
                return Unit.INSTANCE;
            }
        }
        final Function1<PurchaseState, Unit> resultHandler = new SubscriptionResultHandler();
        final Consumer<PurchaseState> onSuccess =
                state -> handleSubscriptionResult(resultHandler, state);
        // A failed check still lets the user in: paid users go to their tab, others to the plans
        final Function1<Throwable, Unit> errorHandler =
                new Function1() {
                    @Override
                    public Object invoke(Object p1) {
                        invoke((Throwable) p1);
                        return Unit.INSTANCE;
                    }
                    public final void invoke(Throwable e) {
                        // Only the message is logged, and the routing below never looks at the
                        // PurchaseState.
                        LogFacade.broadcaster.logError("Could not validate subscription: " + e.getMessage());
                        if (isPaid) {
                            LoginView view = getView();
                            if (view != null) {
                                view.openTab(resolveStartTab(LoginPresenter.this, registrationSource));
                            }
                        } else {
                            LoginView view = getView();
                            if (view != null) {
                                view.openSubscriptionPlans();
                            }
                        }
                    }
                };
        // Success and error each pass through a static wrapper to the handler built above.
        single.subscribe(onSuccess,
                error -> handleSubscriptionError(errorHandler, error));
    }

    private static final void handleSubscriptionError(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private static final void handleSubscriptionResult(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Returns true only when both checkers accept. On failure each checker is run again so that
     * each field gets its own flag; for example, a valid email with a rejected password sets email
     * valid to true and password valid to false. On success no flags are pushed.
     */
    private final boolean validateCredentials(LoginForm loginVM) {
        boolean isValid = emailValidator.isValid(loginVM.getEmail()) && passwordValidator.isValid(loginVM.getPassword());
        if (!isValid) {
            LoginView view = getView();
            if (view != null) {
                view.setEmailValid(emailValidator.isValid(loginVM.getEmail()));
            }
            view = getView();
            if (view != null) {
                view.setPasswordValid(passwordValidator.isValid(loginVM.getPassword()));
            }
        }
        return isValid;
    }

    /**
     * These four static methods forward to instance members; the local handler classes call them
     * with LoginPresenter.this.
     */
    public static final MainTab resolveStartTab(LoginPresenter presenter, RegistrationSource registrationSource) {
        return presenter.mapStartTab(registrationSource);
    }

    public static final LoginView getView(LoginPresenter presenter) {
        return presenter.getView();
    }

    public static final void handleRequestError(LoginPresenter presenter, Throwable e) {
        presenter.showError(e);
    }

    public static final void routeAfterLogin(LoginPresenter presenter, User user, RegistrationSource registrationSource) {
        presenter.checkSubscription(user, registrationSource);
    }

    /**
     * PROFILE opens the profile tab; every other source, ONBOARDING included, opens the programs
     * tab.
     */
    private final MainTab mapStartTab(RegistrationSource source) {
        return source == RegistrationSource.PROFILE
                ? MainTab.TAB_PROFILE
                : MainTab.TAB_PROGRAMS;
    }

    /**
     * Does nothing when there is no view. A ValidationException shows only the message of the
     * error it wraps, through showError(String). Any other throwable is passed, together with the
     * view, to a new ErrorPresenter.
     */
    private final void showError(Throwable e) {
        Throwable error;
        LoginView result = getView();
        if (result != null) {
            if (e instanceof ValidationException) {
                result = getView();
                if (result != null) {
                    error = e;
                    result.showError(((ValidationException) error).getError().getMessage());
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                error = e;
                new ErrorPresenter<>(getView(), error);
            }
        }
    }

    private static final void startLoginLoading(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private static final void stopLoginLoading(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke();
    }

    private static final void showLoginError(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Signs in with a Facebook token. The token is set on the use case first, and then its Single
     * is prepared and decorated. The decorations show loading on subscribe, restore the form when
     * the Single ends, report errors through showError and, on success, run the subscription check
     * with the given source.
     */
    public final void registerWithFacebook(String token, RegistrationSource registrationSource) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(registrationSource, "registrationSource");
        facebookTokenUseCase.setFacebookRequest(new FacebookToken(token));
        final Single<User> single =
                facebookTokenUseCase.prepareCompletable();
        final Function1<Disposable, Unit> startLoading = onRequestStarted;
        Single<User> single2 = single
                .doOnSubscribe(p1 -> startRegistrationLoading(startLoading, p1));
        final Function0<Unit> stopLoading = onRequestFinished;
        Single<User> single3 = single2
                .doFinally(() -> stopRegistrationLoading(stopLoading));
        final class RequestErrorHandler extends Lambda implements Function1 {

            RequestErrorHandler() {
                super(1);
            }

            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }
            public final void invoke(Throwable e) {
                LoginPresenter loginPresenter = LoginPresenter.this;
                Intrinsics.checkNotNullExpressionValue(e, "it");
                handleRequestError(loginPresenter, e);
            }
        }
        final Function1<Throwable, Unit> errorHandler = new RequestErrorHandler();
        Single<User> single4 = single3
                .doOnError(e -> showRegistrationError(errorHandler, e));
        final class RequestSuccessHandler extends Lambda implements Function1 {

            RequestSuccessHandler() {
                super(1);
            }

            public final void handle(User user) {
                LoginPresenter loginPresenter = LoginPresenter.this;
                Intrinsics.checkNotNullExpressionValue(user, "it");
                routeAfterLogin(loginPresenter, user, registrationSource);
            }

            public Object invoke(Object p1) {
                handle((User) p1);
                return Unit.INSTANCE;
            }
        }
        final Function1<User, Unit> successHandler = new RequestSuccessHandler();
        // LoggingSingleObserver is the subscriber that starts the whole chain; doAfterSuccess runs
        // the routing after the User has been passed down to it.
        single4
                .doAfterSuccess(user -> handleRegistrationSession(successHandler, user))
                .subscribe(new LoggingSingleObserver<>());
    }

    /**
     * Logs the sign-up tap before asking the view to open registration, so the event is sent even
     * when getView() returns null.
     */
    public final void openRegistration(RegistrationSource registrationSource) {
        Intrinsics.checkNotNullParameter(registrationSource, "registrationSource");
        analytics.trackScreenSource(registrationSource);
        LoginView view = getView();
        if (view != null) {
            view.openRegistration(registrationSource);
        }
    }

    /**
     * Each edit clears the errors shown and then reports live validity for the email only; the
     * password flag keeps its last value.
     */
    public final void onEmailChanged(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        LoginView view = getView();
        if (view != null) {
            view.clearErrors();
        }
        view = getView();
        if (view != null) {
            view.setEmailValid(emailValidator.isValid(email));
        }
    }

    /**
     * Same as onEmailChanged but for the password field; the email flag is left untouched.
     */
    public final void onPasswordChanged(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        LoginView view = getView();
        if (view != null) {
            view.clearErrors();
        }
        view = getView();
        if (view != null) {
            view.setPasswordValid(passwordValidator.isValid(password));
        }
    }

    /**
     * Only logs the tap, with Outcome.Success as the provider value; no request starts here.
     */
    public final void onFacebookLoginClicked(RegistrationSource registrationSource) {
        Intrinsics.checkNotNullParameter(registrationSource, "registrationSource");
        analytics.trackAuthScreen(registrationSource, Outcome.Success.INSTANCE);
    }

    /**
     * Logs the tap with Outcome.Failure as the provider value before validating, so it is logged
     * whether or not the form passes. Invalid input stops here, with the field flags set by
     * validateCredentials. Valid input is copied into a LoginRequest and goes through the same
     * loading, error and routing steps as registerWithFacebook.
     */
    public final void onLoginClicked(LoginForm loginVM, RegistrationSource registrationSource) {
        Intrinsics.checkNotNullParameter(loginVM, "loginVM");
        Intrinsics.checkNotNullParameter(registrationSource, "registrationSource");
        analytics.trackAuthScreen(registrationSource, Outcome.Failure.INSTANCE);
        if (validateCredentials(loginVM)) {
            loginEmailUseCase.setRequest(
                    new LoginRequest(loginVM.getEmail(), loginVM.getPassword()));
            final Single<User> single =
                    loginEmailUseCase.prepareCompletable();
            final Function1<Disposable, Unit> startLoading = onRequestStarted;
            Single<User> single2 = single
                    .doOnSubscribe(disposable -> startLoginLoading(startLoading, disposable));
            final Function0<Unit> stopLoading = onRequestFinished;
            Single<User> single3 = single2
                    .doFinally(() -> stopLoginLoading(stopLoading));
            final class RequestErrorHandler extends Lambda implements Function1 {

                RequestErrorHandler() {
                    super(1);
                }

                public Object invoke(Object p1) {
                    invoke((Throwable) p1);
                    return Unit.INSTANCE;
                }
                public final void invoke(Throwable e) {
                    LoginPresenter loginPresenter = LoginPresenter.this;
                    Intrinsics.checkNotNullExpressionValue(e, "it");
                    handleRequestError(loginPresenter, e);
                }
            }
            final Function1<Throwable, Unit> errorHandler = new RequestErrorHandler();
            Single<User> single4 = single3.doOnError(e -> showLoginError(errorHandler, e));
            final class RequestSuccessHandler extends Lambda implements Function1 {

                RequestSuccessHandler() {
                    super(1);
                }

                public final void handle(User user) {
                    LoginPresenter loginPresenter = LoginPresenter.this;
                    Intrinsics.checkNotNullExpressionValue(user, "it");
                    routeAfterLogin(loginPresenter, user, registrationSource);
                }

                public Object invoke(Object p1) {
                    handle((User) p1);
                    return Unit.INSTANCE;
                }
            }
            final Function1<User, Unit> successHandler = new RequestSuccessHandler();
            single4.doAfterSuccess(user -> handleLoginSession(successHandler, user))
                    .subscribe(new LoggingSingleObserver<>());
        }
    }
}
