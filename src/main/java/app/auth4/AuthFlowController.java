/*
 * Implements AuthFlow by turning each call into an AuthNavigator screen change, and keeps one
 * ErrorSubject as an error channel. onAuthProviderSelected picks the first screen from the
 * outcome, and the finish methods open the follow-up screens. Errors sent through postError come
 * out of getErrors.
 */
package app.auth4;

import app.model.state.Outcome;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import rx.ErrorSubject;

public final class AuthFlowController implements AuthFlow {
    private final AuthNavigator navigator;
    /**
     * Created once per controller, so every postError call feeds the same subject that getErrors
     * exposes.
     */
    private final ErrorSubject<Throwable> errorSubject;
    
    public AuthFlowController(final AuthNavigator navigator) {
        this.navigator = navigator;
        final ErrorSubject<Throwable> e = ErrorSubject.create();
        this.errorSubject = e;
    }
    
    @Override
    public void finishFacebookFlow() {
        this.navigator.finishFacebookUserDataRequest();
    }
    
    @Override
    public Observable<Throwable> getErrors() {
        final Observable<Throwable> share = this.errorSubject.share();
        return share;
    }
    
    @Override
    public void postError(final Throwable error) {
        this.errorSubject.onNext(error);
    }
    
    @Override
    public void finishEmailFlow() {
        this.navigator.finishEmailUserDataRequest();
    }
    
    @Override
    public void onAuthProviderSelected(final Outcome outcome) {
        // Success.INSTANCE opens the Facebook data request and Failure.INSTANCE opens the email
        // one; any other value, null included, throws IllegalStateException naming it.
        if (Intrinsics.areEqual(outcome, Outcome.Success.INSTANCE)) {
            this.navigator.requestFacebookUserData();
            return;
        }
        if (Intrinsics.areEqual(outcome, Outcome.Failure.INSTANCE)) {
            this.navigator.requestEmailUserData();
            return;
        }
        throw new IllegalStateException("Invalid auth provider: " + outcome);
    }
}
