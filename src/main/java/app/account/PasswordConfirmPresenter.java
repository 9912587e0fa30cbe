/*
 * Checks a typed password and, if it passes, sends a remove-email request carrying it through
 * RemoveEmailUseCase, then updates the view as the request runs and ends. When the Completable is
 * subscribed, the view shows loading and the button is disabled; doFinally reverses both once the
 * request ends. A ValidationException shows its inner error message and leaves the screen open.
 * Any other error closes the view and passes the throwable to the FlowCoordinator. On success the
 * coordinator is told the user data was removed and the view closes. Every view call is
 * null-guarded, so a detached view only skips UI updates.
 */
package app.account;

import app.base.BasePresenter;
import app.usecase.RemoveEmailUseCase;

import errors.ValidationException;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import personaldata2.FlowCoordinator;

import userdata.RemoveEmailUserRequest;

import validation.StringChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class PasswordConfirmPresenter extends BasePresenter<PasswordConfirmView> {

    private final FlowCoordinator coordinator;
    /**
     * Shared use case whose request is set as state before each execute().
     */
    private final RemoveEmailUseCase removeEmailUserDataUseCase;
    private final StringChecker passwordValidator;

    public PasswordConfirmPresenter(RemoveEmailUseCase removeEmailUserDataUseCase, FlowCoordinator coordinator, StringChecker passwordValidator) {
        Intrinsics.checkNotNullParameter(removeEmailUserDataUseCase, "removeEmailUserDataUseCase");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        Intrinsics.checkNotNullParameter(passwordValidator, "passwordValidator");
        this.removeEmailUserDataUseCase = removeEmailUserDataUseCase;
        this.coordinator = coordinator;
        this.passwordValidator = passwordValidator;
    }

    /**
     * Returns the first isValid result. The checker's verdict reaches the view only when that
     * check fails, so a valid password leaves the view untouched here.
     */
    private final boolean validatePassword(String password) {
        boolean valid = passwordValidator.isValid(password);
        if (!valid) {
            PasswordConfirmView view = getView();
            if (view != null) {
                view.showPasswordValidity(passwordValidator.isValid(password));
            }
        }
        return valid;
    }

    public final void submitPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        // An invalid password returns before any request is built, so no network work starts and
        // the loading state is never shown.
        if (!validatePassword(password)) {
            return;
        }
        // The request is stored on the use case before execute() is called; these two calls must
        // stay in this order for this submission.
        removeEmailUserDataUseCase.setRemoveEmailRequest(new RemoveEmailUserRequest(password));
        Completable observable = removeEmailUserDataUseCase.execute();

        // Kotlin-style Function1 run on subscription. It disables the button while loading, so the
        // user cannot submit again until doFinally turns it back on.
        class ShowLoadingOnSubscribe extends Lambda implements Function1 {
            ShowLoadingOnSubscribe() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PasswordConfirmView view = PasswordConfirmPresenter.this.getView();
                if (view != null) {
                    view.setLoading(true);
                }
                PasswordConfirmView view2 = PasswordConfirmPresenter.this.getView();
                if (view2 != null) {
                    view2.setButtonEnabled(false);
                }
            }

            @Override
            public Object invoke(Object p1) {
                onSubscribe((Disposable) p1);
                // Function1 must return a value; Unit.INSTANCE stands for "no result".
                return Unit.INSTANCE;
            }
        }

        Function1 function1 = new ShowLoadingOnSubscribe();
        PasswordConfirmPresenter presenter = this;
        // doFinally runs once, after completion, error or disposal, and only after the terminal
        // event has been passed downstream. The success and error callbacks therefore run before
        // loading is turned off.
        Completable completable = observable.doOnSubscribe((disposable) -> invokeDoOnSubscribe(function1, disposable))
                .doFinally(() -> onRequestFinished(presenter));

        class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            /**
             * A validation failure keeps the user on the screen with the message shown. Every
             * other failure closes the view first and then lets the coordinator decide what to do
             * with the throwable.
             */
            public final void invoke(Throwable th) {
                Timber.d(
                        "Error occurred: " + th.getMessage());
                if (th instanceof ValidationException error) {
                    PasswordConfirmView view = PasswordConfirmPresenter.this.getView();
                    if (view != null) {
                        view.showError(error.getError().getMessage());
                    }
                } else {
                    PasswordConfirmView view2 = PasswordConfirmPresenter.this.getView();
                    if (view2 != null) {
                        view2.close();
                    }
                    FlowCoordinator flowCoordinator =
                            getCoordinator(PasswordConfirmPresenter.this);
                    Intrinsics.checkNotNullExpressionValue(th, "it");
                    flowCoordinator.handleError(th);
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }
        }

        Function1 function12 = new ErrorHandler();
        // doOnError sits downstream of doFinally, so this handler reacts before the view is taken
        // out of its loading state.
        completable = completable.doOnError((error) -> invokeDoOnNext(function12, error));
        Action onRemoveSucceeded = () -> onRemoveSucceeded(presenter);
        Function1 onRemoveError = RemoveUserDataErrorLogger.instance;
        // The error consumer only logs, because ErrorHandler has already updated the UI. Passing a
        // consumer at all keeps RxJava from sending the failure to its global error handler.
        completable.subscribe(onRemoveSucceeded, (error) -> invokeOnRemoveError(onRemoveError, error));
    }

    /**
     * The button is enabled for any non-empty input. hideError runs on every call, whatever the
     * length.
     */
    public final void onPasswordChanged(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        PasswordConfirmView view = getView();
        if (view != null) {
            view.setButtonEnabled(password.length() > 0);
        }
        PasswordConfirmView view2 = getView();
        if (view2 != null) {
            view2.hideError();
        }
    }

    /**
     * Static access to the view for code outside instance scope; the result may be null.
     */
    public static final PasswordConfirmView getViewOrNull(PasswordConfirmPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Lets the local ErrorHandler reach the private coordinator field.
     */
    public static final FlowCoordinator getCoordinator(PasswordConfirmPresenter presenter) {
        return presenter.coordinator;
    }

    /**
     * Adapts a Kotlin Function1 to an Rx callback; a null function fails the parameter check
     * before it is invoked.
     */
    private static final void invokeDoOnSubscribe(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeDoOnNext(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeOnRemoveError(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Restores the idle state: loading off and button on. This runs after success as well, even
     * though the view may already have been closed.
     */
    private static final void onRequestFinished(PasswordConfirmPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        PasswordConfirmView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
        PasswordConfirmView view2 = presenter.getView();
        if (view2 != null) {
            view2.setButtonEnabled(true);
        }
    }

    /**
     * The coordinator is notified before the view closes, so the flow can move on while this
     * screen is torn down.
     */
    private static final void onRemoveSucceeded(PasswordConfirmPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.coordinator.onUserDataRemoved();
        PasswordConfirmView view = presenter.getView();
        if (view != null) {
            view.close();
        }
    }
}
