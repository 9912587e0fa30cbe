package app.workouts;

import app.fragment.BaseFragment;
import com.jalvivo.bettermen.presentation.App;

/**
 * Injection target of ActivityInjector.injectWorkoutFragment; it takes nothing else from its callers.
 */
public final class WorkoutListFragment extends BaseFragment {

    @Override
    protected void inject() {
        App.Companion.getInstance().getViewModelComponent().injectWorkoutFragment(this);
    }
}
