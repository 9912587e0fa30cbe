package app.auth4;

import static org.junit.Assert.assertEquals;

import app.model.state.Outcome;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The personal-data request flow: the provider picks the dialog, and posted errors reach those listening. */
public class AuthFlowControllerTest {
    @Test
    public void providerPicksTheRequestAndErrorsReachListeners() {
        List<String> steps = new ArrayList<>();
        AuthFlowController flow = new AuthFlowController(new AuthNavigator() {
            public void requestEmailUserData() { steps.add("email"); }
            public void finishEmailUserDataRequest() { steps.add("email done"); }
            public void finishFacebookUserDataRequest() { steps.add("facebook done"); }
            public void requestFacebookUserData() { steps.add("facebook"); }
        });
        flow.onAuthProviderSelected(Outcome.Success.INSTANCE);
        flow.onAuthProviderSelected(Outcome.Failure.INSTANCE);
        flow.finishFacebookFlow();
        assertEquals(List.of("facebook", "email", "facebook done"), steps);

        IllegalStateException error = new IllegalStateException("offline");
        flow.postError(new RuntimeException("before anyone listened"));
        TestObserver<Throwable> errors = flow.getErrors().test();
        flow.postError(error);
        errors.assertValuesOnly(error);
    }
}
