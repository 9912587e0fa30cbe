/*
 * Drives the email registration screen. It checks each field as the user types, and on submit it
 * validates the whole form, sends an EmailRegistrationRequest through the use case, and reports
 * progress, errors and success to the view. Every view call is null-checked because the view may
 * be unbound while the request is running. The submit pipeline shows loading on subscribe, reports
 * errors through the view or an ErrorPresenter, logs failures with the password masked, and
 * restores the submit control in doFinally.
 */
package registration;

import app.auth2.EmailRegistrationRequest;
import app.base.BasePresenter;
import app.state.ErrorPresenter;
import app.usecase2.EmailRegistrationUseCase;

import errors.ValidationException;

import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import validation.StringChecker;

public final class RegistrationPresenter extends BasePresenter<RegistrationView> {
    private final EmailRegistrationUseCase registrationUseCase;
    /**
     * Subscription from the most recent submitRegistration call; it stays null until the first
     * submit.
     */
    private Disposable disposable;
    private final StringChecker eValidator;
    private final StringChecker pValidator;

    public RegistrationPresenter(EmailRegistrationUseCase registrationUseCase, StringChecker eValidator, StringChecker pValidator) {
        super();
        Intrinsics.checkNotNullParameter(registrationUseCase, "registrationUseCase");
        Intrinsics.checkNotNullParameter(eValidator, "eValidator");
        Intrinsics.checkNotNullParameter(pValidator, "pValidator");
        this.registrationUseCase = registrationUseCase;
        this.eValidator = eValidator;
        this.pValidator = pValidator;
    }

    /**
     * Static accessor that the local function classes use to read the bound view, which can be
     * null.
     */
    public static final RegistrationView getView(RegistrationPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void unbindView() {
        final Disposable currentDisposable = disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        super.unbindView();
    }

    public final void submitRegistration(RegistrationVM registrationVM) {
        Intrinsics.checkNotNullParameter(registrationVM, "registrationVM");
        // An invalid form stops here after validateForm has marked each field, and no request is
        // sent.
        if (!validateForm(registrationVM)) {
            return;
        }

        // Fields are copied exactly as entered, with no trimming.
        registrationUseCase.setRequest(new EmailRegistrationRequest(
            registrationVM.getFirstName(),
            registrationVM.getLastName(),
            registrationVM.getEmail(),
            registrationVM.getPassword()
        ));

        final Completable completable = registrationUseCase.prepareCompletable();
        final class LoadingFunction extends Lambda implements Function1 {
            LoadingFunction() {
                super(1);
            }

            /**
             * Runs when the subscription starts: shows the loading indicator and disables the
             * submit control while the request is in flight.
             */
            public final void invoke(Disposable d2) {
                final RegistrationView view = getView(RegistrationPresenter.this);
                if (view != null) {
                    view.showLoadingIndicator(true);
                }

                final RegistrationView view2 = getView(RegistrationPresenter.this);
                if (view2 != null) {
                    view2.showSubmitEnabled(false);
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Disposable) p1);
                return Unit.INSTANCE;
            }
        }
        final Function1 loadingHandler = new LoadingFunction();

        final RegistrationPresenter presenter = this;
        // doFinally sits upstream of the error handling. After a failure, the error is shown and
        // logged first, and only then is the indicator hidden and submit re-enabled. It also runs
        // on completion and on disposal.
        final Completable loadingCompletable = completable.doOnSubscribe((value) -> {
            applyLoading(loadingHandler, value);
        }).doFinally(() -> {
            hideLoading(presenter);
        });

        final class ErrorFunction extends Lambda implements Function1 {
            ErrorFunction() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            /**
             * A ValidationException shows its own error message on the view. Any other throwable
             * is passed, together with the view, to a new ErrorPresenter; that branch passes the
             * view as is, null included.
             */
            public final void invoke(Throwable e2) {
                if (e2 instanceof ValidationException) {
                    final RegistrationView view = getView(RegistrationPresenter.this);
                    if (view != null) {
                        view.showError(((ValidationException) e2).getError().getMessage());
                    }
                } else {
                    final RegistrationView view = getView(RegistrationPresenter.this);
                    Intrinsics.checkNotNullExpressionValue(e2, "throwable");
                    new ErrorPresenter<>(view, e2);
                }
            }
        }
        final Function1 errorHandler = new ErrorFunction();

        // doOnError only observes. The error still flows on to the subscriber's error callback,
        // where it is logged.
        final Completable handledCompletable = loadingCompletable.doOnError((value) -> {
            applySuccess(errorHandler, value);
        });

        final Action onComplete = () -> {
            notifyRegistered(presenter);
        };

        final Function1 failureLogger = new LogRegistrationFailure(registrationVM);
        // Supplying an error callback keeps failures from reaching RxJava's global error handler
        // after they have been shown on screen.
        disposable = handledCompletable.subscribe(onComplete, (value) -> {
            applyError(failureLogger, value);
        });
    }

    /**
     * Each email edit first calls showRegistrationFailed on the view, then reports whether
     * eValidator accepts the new text.
     */
    public final void onEmailChanged(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        RegistrationView view = getView();
        if (view != null) {
            view.showRegistrationFailed();
        }

        view = getView();
        if (view != null) {
            view.showEmailValid(eValidator.isValid(email));
        }
    }

    public final void onFirstNameChanged(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        final RegistrationView view = getView();
        if (view != null) {
            // Any non-empty string counts, so " " is reported as valid while "" is not.
            view.showFirstNameValid(firstName.length() > 0);
        }
    }

    public final void onLastNameChanged(String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        final RegistrationView view = getView();
        if (view != null) {
            view.showLastNameValid(lastName.length() > 0);
        }
    }

    public final void onPasswordChanged(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        final RegistrationView view = getView();
        if (view != null) {
            view.showPasswordValid(pValidator.isValid(password));
        }
    }

    // RxJava Functions
    private static final void applyLoading(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void hideLoading(RegistrationPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        final RegistrationView view = presenter.getView();
        if (view != null) {
            view.showLoadingIndicator(false);
        }

        final RegistrationView view2 = presenter.getView();
        if (view2 != null) {
            view2.showSubmitEnabled(true);
        }
    }

    /**
     * Runs the doOnError step by passing the throwable to errorHandler.
     */
    private static final void applySuccess(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Runs only on successful completion: it logs at debug level and tells the view that
     * registration succeeded.
     */
    private static final void notifyRegistered(RegistrationPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Timber.Forest.d("Registered!");

        final RegistrationView view = presenter.getView();
        if (view != null) {
            view.showRegisteredSuccess();
        }
    }

    /**
     * Subscriber error callback: it passes the throwable to the LogRegistrationFailure instance.
     */
    private static final void applyError(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private boolean validateForm(RegistrationVM registrationVM) {
        // The check stops at the first failing field, so later validators may not run here; the
        // branch below checks all four again so every field gets its own flag. Example: with
        // firstName "" and email "x", this stops at the first test. The view then gets firstName
        // false, lastName by its length, and email and password by their validators.
        final boolean valid = registrationVM.getFirstName().length() > 0
            && registrationVM.getLastName().length() > 0
            && eValidator.isValid(registrationVM.getEmail())
            && pValidator.isValid(registrationVM.getPassword());

        if (!valid) {
            RegistrationView view = getView();
            if (view != null) {
                view.showFirstNameValid(registrationVM.getFirstName().length() > 0);
            }

            view = getView();
            if (view != null) {
                view.showLastNameValid(registrationVM.getLastName().length() > 0);
            }

            view = getView();
            if (view != null) {
                view.showEmailValid(eValidator.isValid(registrationVM.getEmail()));
            }

            view = getView();
            if (view != null) {
                view.showPasswordValid(pValidator.isValid(registrationVM.getPassword()));
            }
        }
        return valid;
    }
}
