/*
 * Shows a debug screen that renders text lines loaded by a lazily created view model. It also
 * offers buttons to wipe the app's user data, consume purchased products and force one of six UI
 * languages. The view model is built from the injected provider, so viewModelProvider must be set
 * before the first getViewModel call. Views are looked up through findViewCached, whose cache is
 * emptied in onDestroyView. Applying a language stores it in LanguageOverride and restarts the
 * host activity with its own intent.
 */
package debugpanel;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.base.BasePresenter;
import app.fragment.BaseFragment;
import app.resources.ViewIds;
import app.viewmodel.LazyUtils;
import app.viewmodel.ViewModelFactory;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DebugPanelFragment extends BaseFragment {

    @Inject
    public ThreeFingerLongPressDetector gestureDetector;
    /**
     * Resolved once on first access, after which every call returns the same view model.
     */
    private final Lazy viewModelLazy;

    @Inject
    public Provider<DebugPanelViewModel> viewModelProvider;
    /**
     * Tags offered in the spinner. The selected one is passed unchanged to LanguageOverride.
     */
    private final List<String> languages = CollectionsKt.listOf("en", "es", "ja", "ko", "pt", "ru");
    /**
     * Maps view ids to found views so repeated lookups skip findViewById. It is only valid while
     * the current view exists.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final DebugPanelFragment newInstance() {
            return new DebugPanelFragment();
        }
    }

    /**
     * Pops the fragment back stack on back press and, if asked to, removes itself afterwards.
     */
    public static final class PopBackStackCallback extends OnBackPressedCallback {
        final boolean removeAfterPop;
        final DebugPanelFragment fragment;

        public PopBackStackCallback(boolean removeAfterPop, DebugPanelFragment fragment) {
            super(true);
            this.removeAfterPop = removeAfterPop;
            this.fragment = fragment;
        }

        @Override
        public void handleOnBackPressed() {
            fragment.getParentFragmentManager().popBackStack();
            // With removeAfterPop set, the callback unregisters after one pop, so a second back
            // press goes to the next handler.
            if (removeAfterPop) {
                remove();
            }
        }
    }

    private final DebugPanelViewModel getViewModel() {
        return (DebugPanelViewModel) this.viewModelLazy.getValue();
    }

    public DebugPanelFragment() {
        Function0<DebugPanelViewModel> viewModelInitializer = new Function0<DebugPanelViewModel>() {
            @Override
            public final DebugPanelViewModel invoke() {
                // The factory wraps the injected provider. ViewModelProvider uses it only when no
                // view model is stored yet for this fragment, and otherwise returns the existing
                // instance.
                return (DebugPanelViewModel) new ViewModelProvider(DebugPanelFragment.this, new ViewModelFactory(DebugPanelFragment.this.getViewModelProvider())).get(DebugPanelViewModel.class);
            }
        };
        this.viewModelLazy = LazyUtils.lazy(viewModelInitializer);
    }

    @Override
    protected void initViews() {
        App.Companion.getInstance().getComponent().setCrashReporter(this);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.debug_panel_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…agment, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        ((Spinner) findViewCached(ViewIds.languageSpinner)).setAdapter(null);
        // The spinner adapter is detached first, while the cached view is still reachable.
        // clearViews then drops every cached view so none outlives this view hierarchy.
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is dropped when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new PopBackStackCallback(true, this));
        ((Toolbar) findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(view1 -> requireActivity().onBackPressed());
        ((TextView) findViewCached(ViewIds.clearDataButton)).setOnClickListener(view1 -> clearAppData());
        ((TextView) findViewCached(ViewIds.consumeProductsButton)).setOnClickListener(view1 -> getViewModel().consumeProducts());
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), R.layout.item_language, this.languages);
        ((Spinner) findViewCached(ViewIds.languageSpinner)).setAdapter(arrayAdapter);
        ((TextView) findViewCached(ViewIds.applyLanguageButton)).setOnClickListener(view1 -> {
            LanguageOverride.INSTANCE.setLanguageTag(((Spinner) findViewCached(ViewIds.languageSpinner)).getSelectedItem().toString());
            // Restart the activity so the chosen language takes effect
            requireActivity().finish();
            startActivity(requireActivity().getIntent());
        });
        // Loading starts before observing. The observer still gets the result because LiveData
        // delivers its current value to a newly active observer.
        getViewModel().loadDebugData();
        getViewModel().getDebugData().observe(getViewLifecycleOwner(), it -> {
            TextView debugInfo = (TextView) DebugPanelFragment.this.findViewCached(ViewIds.debugInfo);
            // Lines are separated by a blank line. A limit of -1 means no truncation, so the "..."
            // marker never appears.
            debugInfo.setText(CollectionsKt.joinToString(it.getInfo(), "\n\n", "", "", -1, "...", null));
        });
    }

    private final void clearAppData() {
        ActivityManager activityManager = (ActivityManager) ContextCompat.getSystemService(requireContext(), ActivityManager.class);
        // getSystemService can return null, in which case the button does nothing.
        if (activityManager == null) {
            return;
        }
        activityManager.clearApplicationUserData();
    }

    public View findViewCached(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        // On a cache miss the id is looked up in the root view, and only a found view is cached. A
        // miss therefore returns null and is retried on the next call. Before the view exists or
        // after it is destroyed, the result is null.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                findViewById = null;
            } else {
                findViewById = rootView.findViewById(i);
            }
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
        }
        return view;
    }

    public final Provider<DebugPanelViewModel> getViewModelProvider() {
        Provider<DebugPanelViewModel> provider = this.viewModelProvider;
        if (provider != null) {
            return provider;
        }
        // Throws when injection has not happened yet, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelProvider");
        return null;
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }
}
