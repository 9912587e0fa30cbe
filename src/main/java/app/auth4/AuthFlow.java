/*
 * Contract for the sign-in flow: routing a provider outcome, finishing each flow, and posting and
 * observing errors.
 */
package app.auth4;

import app.model.state.Outcome;

import io.reactivex.Observable;

public interface AuthFlow
{
    void finishFacebookFlow();
    
    Observable<Throwable> getErrors();
    
    void postError(final Throwable p0);
    
    void finishEmailFlow();
    
    void onAuthProviderSelected(final Outcome p0);
}
