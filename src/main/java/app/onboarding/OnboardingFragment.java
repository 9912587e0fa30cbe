package app.onboarding;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import wm.k_2;

/**
 * Steps keep their own view map. The clearViews override clears only viewsById2, so the inherited
 * viewsById is never cleared here.
 */
public abstract class OnboardingFragment extends BaseFragment implements StepProvider {
    public Map<Integer, View> viewsById2;
    private OnboardingNavigator container;

    public OnboardingFragment() {
        this.viewsById2 = (Map) (new LinkedHashMap());
    }

    @Override
    public void p4(View view, Bundle savedInstanceState) {
        k_2.g(view, "view");
        super.p4(view, savedInstanceState);
        co.a_2.a.a("Onboarding " + this.getClass().getCanonicalName() + " Fragment onViewCreated()");
        // The hosting context must implement OnboardingNavigator
        OnboardingNavigator navigator;
        try {
            // A failed cast is rethrown with a fixed message and without the original cause, so a
            // wrongly hosted step fails here.
            navigator = (OnboardingNavigator) this.C2();
        } catch (ClassCastException e) {
            throw new ClassCastException("context can't be casted to OnboardingScreenContainer");
        }
        this.container = navigator;
    }

    @Override
    public void g4() {
        co.a_2.a.a("Onboarding " + this.getClass().getCanonicalName() + " Fragment onPause()");
        super.g4();
    }

    @Override
    public void o4() {
        co.a_2.a.a("Onboarding " + this.getClass().getCanonicalName() + " Fragment onStop()");
        super.o4();
    }

    @Override
    public void X3() {
        co.a_2.a.a("Onboarding " + this.getClass().getCanonicalName() + " Fragment onDestroyView()");
        // Cleared before super.X3, so getContainer() returns null from here until p4 runs again.
        this.container = null;
        super.X3();
        this.clearViews();
    }

    /**
     * Null before p4 and after X3; callers must check.
     */
    protected final OnboardingNavigator getContainer() {
        return this.container;
    }

    @Override
    public void clearViews() {
        this.viewsById2.clear();
    }
}
