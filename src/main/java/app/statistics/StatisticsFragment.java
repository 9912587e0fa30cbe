package app.statistics;

import app.fragment.BaseFragment;
import com.jalvivo.bettermen.presentation.App;

/**
 * Injection target of ActivityInjector.inject; it takes nothing else from its callers.
 */
public final class StatisticsFragment extends BaseFragment {

    @Override
    protected void inject() {
        App.Companion.getInstance().getViewModelComponent().inject(this);
    }
}
