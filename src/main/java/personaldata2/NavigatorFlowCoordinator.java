package personaldata2;

import app.model.state.Outcome;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import rx.ErrorSubject;

/**
 * Runs the removal flow on a FlowNavigator: start asks the removal question, the user's login type
 * picks the Facebook login or the email password, a removal shows the closing message, and a wrong
 * Facebook account asks for confirmation again. Errors go out through getErrors.
 */
public final class NavigatorFlowCoordinator implements FlowCoordinator {
    private final FlowNavigator navigator;
    private final ErrorSubject<Throwable> errorSubject;

    public NavigatorFlowCoordinator(final FlowNavigator navigator) {
        this.navigator = navigator;
        // A single subject per coordinator, so every posted error reaches all current subscribers.
        this.errorSubject = ErrorSubject.create();
    }

    @Override
    public Observable<Throwable> getErrors() {
        return this.errorSubject.share();
    }

    @Override
    public void start() {
        this.navigator.showRemoveDataDialog();
    }

    @Override
    public void restart() {
        this.navigator.showRemoveDataConfirmation();
    }

    @Override
    public void handleUserData(final Outcome outcome) {
        // Outcome.Success is a Facebook user and Outcome.Failure an email user, as TypeMappingKt
        // maps them. Any other outcome throws IllegalStateException.
        if (Intrinsics.areEqual(outcome, Outcome.Success.INSTANCE)) {
            this.navigator.requestFacebookLogin();
            return;
        }
        if (Intrinsics.areEqual(outcome, Outcome.Failure.INSTANCE)) {
            this.navigator.requestEmailPassword();
            return;
        }
        throw new IllegalStateException("Invalid auth provider: " + outcome);
    }

    @Override
    public void handleError(final Throwable error) {
        this.errorSubject.onNext(error);
    }

    @Override
    public void onUserDataRemoved() {
        this.navigator.showDataRemoved();
    }

    @Override
    public void finish() {
        this.navigator.showDataRemoved();
    }

    @Override
    public void close() {
        this.navigator.close();
    }
}
