package app.player;

import app.fragment.BaseFragment;
import com.jalvivo.bettermen.presentation.App;

/**
 * Injection target of ActivityInjector.injectPlayerFragment; it takes nothing else from its callers.
 */
public final class PlayerFragment extends BaseFragment {

    @Override
    protected void inject() {
        App.Companion.getInstance().getViewModelComponent().injectPlayerFragment(this);
    }
}
