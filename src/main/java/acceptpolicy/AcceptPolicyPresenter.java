package acceptpolicy;

import java.io.IOException;

import app.base.BasePresenter;
import app.policy.AcceptPolicyRequest;
import app.prefs.AppPreferences;
import app.session.CurrentUserUseCase;
import io.reactivex.observers.DisposableCompletableObserver;
import sendresult.SendResult;

/**
 * Sends the acceptance of the updated policy. Once the backend has it, the acceptance time is
 * stored as sent (the terms observer reads it) and the main screen opens; a failure shows the
 * no-connection or the unknown error and leaves the terms as they were.
 */
public final class AcceptPolicyPresenter extends BasePresenter<AcceptPolicyView> {
    private final CurrentUserUseCase acceptPolicyUseCase;
    private final AppPreferences preferences;

    public AcceptPolicyPresenter(CurrentUserUseCase acceptPolicyUseCase, AppPreferences preferences) {
        this.acceptPolicyUseCase = acceptPolicyUseCase;
        this.preferences = preferences;
    }

    public final void onPrivacyPolicyClick() {
        AcceptPolicyView view = getView();
        if (view != null) {
            view.openPrivacyPolicy();
        }
    }

    public final void onAcceptClick() {
        final long acceptTime = System.currentTimeMillis() / 1000;
        AcceptPolicyView view = getView();
        if (view != null) {
            view.setLoading(true);
        }
        acceptPolicyUseCase.setRequest(new AcceptPolicyRequest(acceptTime));
        acceptPolicyUseCase.execute(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                preferences.setTermsState(new SendResult.Accepted(acceptTime, true));
                AcceptPolicyView view = getView();
                if (view != null) {
                    view.setLoading(false);
                    view.navigateToMain();
                }
            }

            @Override
            public void onError(Throwable e) {
                AcceptPolicyView view = getView();
                if (view != null) {
                    view.setLoading(false);
                    if (e instanceof IOException) {
                        view.showNoInternetError();
                    } else {
                        view.showUnknownError();
                    }
                }
            }
        });
    }
}
