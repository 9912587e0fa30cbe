package app.account;

import app.base.BasePresenter;
import app.usecase.RemoveEmailUseCase;

import errors.ValidationException;

import io.reactivex.b_2;

import personaldata2.FlowCoordinator;

import userdata.RemoveEmailUserRequest;

import validation.StringChecker;

import wm.k_2;

/**
 * Confirms a password before removing the user's email data. The request runs only if the password
 * passes the checker.
 */
public final class PasswordConfirmPresenter extends BasePresenter<PasswordConfirmView> {

    private final FlowCoordinator coordinator;
    private final RemoveEmailUseCase removeEmailUserDataUseCase;
    private final StringChecker passwordValidator;

    public PasswordConfirmPresenter(RemoveEmailUseCase removeEmailUserDataUseCase, FlowCoordinator coordinator, StringChecker passwordValidator) {
        k_2.g(removeEmailUserDataUseCase, "removeEmailUserDataUseCase");
        k_2.g(coordinator, "coordinator");
        k_2.g(passwordValidator, "passwordValidator");
        this.removeEmailUserDataUseCase = removeEmailUserDataUseCase;
        this.coordinator = coordinator;
        this.passwordValidator = passwordValidator;
    }

    /**
     * On failure it sends the checker's result for the same password to showPasswordValidity. A
     * valid password leaves the view untouched.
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
        k_2.g(password, "password");
        if (!validatePassword(password)) {
            return;
        }
        // The request is set before execute, so the completable is built for this password.
        removeEmailUserDataUseCase.setRemoveEmailRequest(new RemoveEmailUserRequest(password));
        b_2 observable = removeEmailUserDataUseCase.execute();

        // Shows loading and disables the button until onRequestFinished re-enables it.
        class ShowLoadingOnSubscribe extends wm.l_2 implements vm.l_2 {
            ShowLoadingOnSubscribe() {
                super(1);
            }

            public final void onSubscribe(kl.b_2 disposable) {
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
                onSubscribe((kl.b_2) p1);
                return lm.x_2.a;
            }
        }

        vm.l_2 function1 = new ShowLoadingOnSubscribe();
        PasswordConfirmPresenter presenter = this;
        b_2 completable = observable.o((disposable) -> invokeDoOnSubscribe(function1, disposable))
                .k(() -> onRequestFinished(presenter));

        // A ValidationException shows its message and keeps the view open. Any other error closes
        // the view and goes to the coordinator.
        class ErrorHandler extends wm.l_2 implements vm.l_2 {
            ErrorHandler() {
                super(1);
            }

            public final void invoke(Throwable th) {
                // Every error is logged before it is handled.
                co.a_2.a.a(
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
                    k_2.f(th, "it");
                    flowCoordinator.handleError(th);
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return lm.x_2.a;
            }
        }

        vm.l_2 function12 = new ErrorHandler();
        completable = completable.m((error) -> invokeDoOnNext(function12, error));
        nl.a_2 onRemoveSucceeded = () -> onRemoveSucceeded(presenter);
        // Shared singleton that holds no reference to this presenter.
        vm.l_2 onRemoveError = RemoveUserDataErrorLogger.instance;
        completable.A(onRemoveSucceeded, (error) -> invokeOnRemoveError(onRemoveError, error));
    }

    /**
     * The button is enabled for any non-empty input. showLoading runs on every call, whatever the
     * length.
     */
    public final void onPasswordChanged(String password) {
        k_2.g(password, "password");
        PasswordConfirmView view = getView();
        if (view != null) {
            view.setButtonEnabled(password.length() > 0);
        }
        PasswordConfirmView view2 = getView();
        if (view2 != null) {
            view2.showLoading();
        }
    }

    public static final PasswordConfirmView getViewOrNull(PasswordConfirmPresenter presenter) {
        return presenter.getView();
    }

    public static final FlowCoordinator getCoordinator(PasswordConfirmPresenter presenter) {
        return presenter.coordinator;
    }

    /**
     * These adapt the handler objects to lambda interfaces; each one just passes its argument to
     * invoke.
     */
    private static final void invokeDoOnSubscribe(vm.l_2 function, Object obj) {
        k_2.g(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeDoOnNext(vm.l_2 function, Object obj) {
        k_2.g(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeOnRemoveError(vm.l_2 function, Object obj) {
        k_2.g(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Reverses ShowLoadingOnSubscribe. Each view read may be null, so each is checked.
     */
    private static final void onRequestFinished(PasswordConfirmPresenter presenter) {
        k_2.g(presenter, "this$0");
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
     * The coordinator is notified before the view closes, even when no view is attached.
     */
    private static final void onRemoveSucceeded(PasswordConfirmPresenter presenter) {
        k_2.g(presenter, "this$0");
        presenter.coordinator.onUserDataRemoved();
        PasswordConfirmView view = presenter.getView();
        if (view != null) {
            view.close();
        }
    }
}
