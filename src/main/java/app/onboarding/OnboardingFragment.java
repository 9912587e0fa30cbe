/*
 * Base for onboarding step fragments that logs lifecycle callbacks through Timber and holds the
 * hosting OnboardingNavigator while its view exists. onViewCreated casts the context and stores
 * it; onDestroyView drops it before the BaseFragment teardown runs. Subclasses reach it through
 * getContainer or getNavigator and must cope with null outside that window. It keeps its own view
 * map, viewsById2, which clearViews empties.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingFragment extends BaseFragment implements StepProvider {
    public Map<Integer, View> viewsById2;
    private OnboardingNavigator container;

    public OnboardingFragment() {
        this.viewsById2 = (Map) (new LinkedHashMap());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        timber.log.Timber.d("Onboarding " + this.getClass().getCanonicalName() + " Fragment onViewCreated()");
        // The hosting context must implement OnboardingNavigator
        OnboardingNavigator navigator;
        try {
            // A null context, as when the fragment is detached, casts without error, so the stored
            // navigator can be null as well.
            navigator = (OnboardingNavigator) this.getContext();
        } catch (ClassCastException e) {
            // Rethrown with a fixed message; the original exception is not kept as the cause.
            throw new ClassCastException("context can't be casted to OnboardingScreenContainer");
        }
        this.container = navigator;
    }

    @Override
    public void onPause() {
        timber.log.Timber.d("Onboarding " + this.getClass().getCanonicalName() + " Fragment onPause()");
        super.onPause();
    }

    @Override
    public void onStop() {
        timber.log.Timber.d("Onboarding " + this.getClass().getCanonicalName() + " Fragment onStop()");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        timber.log.Timber.d("Onboarding " + this.getClass().getCanonicalName() + " Fragment onDestroyView()");
        // Cleared before super.onDestroyView, so getContainer() returns null from here until onViewCreated runs again.
        this.container = null;
        super.onDestroyView();
        this.clearViews();
    }

    /**
     * Null before onViewCreated and after onDestroyView; callers must check.
     */
    protected final OnboardingNavigator getContainer() {
        return this.container;
    }

    /**
     * Returns the same reference as getContainer, with the same null window.
     */
    protected final OnboardingNavigator getNavigator() {
        return getContainer();
    }

    @Override
    public void clearViews() {
        this.viewsById2.clear();
    }
}
