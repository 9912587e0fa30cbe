/*
 * Pause-choice screen hosted under a WorkoutFinishFragment parent: it inflates
 * PauseChoiceFragmentBinding and forwards its three buttons to that parent. onCreate captures the
 * parent, onCreateView inflates the binding and onViewCreated attaches the listeners, so the
 * parent must be set before any click arrives. The binding lives from onCreateView to
 * onDestroyView.
 */
package workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BasePresenter;
import app.databinding.PauseChoiceFragmentBinding;
import app.fragment.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutActionFragment extends BaseFragment
{
    public static final WorkoutActionFragment.Companion Companion;
    private PauseChoiceFragmentBinding binding;
    /**
     * The parent fragment cast in onCreate. Each click handler checks that it is non-null and
     * throws NullPointerException if it is not.
     */
    private WorkoutFinishFragment presenter;
    public Map<Integer, View> viewCache;
    
    static {
        Companion = new WorkoutActionFragment.Companion();
    }
    
    public WorkoutActionFragment() {
        this.viewCache = new LinkedHashMap<Integer, View>();
    }
    
    /**
     * The primary button opens the parent's survey, quit shows its make-app-better dialog, and
     * restart dismisses the survey.
     */
    private static final void onPrimaryClicked(final WorkoutActionFragment this$0, final View v) {
        final WorkoutFinishFragment presenter = this$0.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.openSurvey();
    }
    
    private static final void onQuitClicked(final WorkoutActionFragment this$0, final View v) {
        final WorkoutFinishFragment presenter = this$0.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.showMakeAppBetterDialog();
    }
    
    private static final void onRestartClicked(final WorkoutActionFragment this$0, final View v) {
        final WorkoutFinishFragment presenter = this$0.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.dismissSurvey();
    }
    
    @Override
    public void clearViews() {
        this.viewCache.clear();
    }
    
    /**
     * No presenter of its own; all logic runs through the parent fragment.
     */
    @Override
    protected BasePresenter<?> createPresenter() {
        return null;
    }
    
    @Override
    protected void initViews() {
    }
    
    /**
     * If the parent is not a WorkoutFinishFragment, the cast throws ClassCastException here. With
     * no parent, presenter stays null and clicks fail later.
     */
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the button clicks are handled by the parent fragment
        this.presenter = (WorkoutFinishFragment)this.getParentFragment();
    }
    
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without the container, so the root is not attached here; the fragment framework
        // adds it.
        this.binding = PauseChoiceFragmentBinding.inflate(inflater);
        final PauseChoiceFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final View root = binding.getRoot();
        return root;
    }
    
    /**
     * presenter is released only here, so it stays set between onDestroyView and a recreated
     * view. binding is also released in onDestroyView.
     */
    public void onDestroy() {
        this.binding = null;
        this.presenter = null;
        super.onDestroy();
    }
    
    /**
     * Drops the cached views and the binding so this fragment does not keep the destroyed
     * hierarchy alive.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
        this.binding = null;
    }
    
    /**
     * Runs after onCreateView, so binding is normally set. Each button listener is attached only
     * when the binding and that button are non-null.
     */
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PauseChoiceFragmentBinding binding = this.binding;
        if (binding != null) {
            final View primaryButton = binding.primaryButton;
            if (primaryButton != null) {
                primaryButton.setOnClickListener(v -> onPrimaryClicked(this, v));
            }
        }
        final PauseChoiceFragmentBinding binding1 = this.binding;
        if (binding1 != null) {
            final View quitButton = binding1.quitButton;
            if (quitButton != null) {
                quitButton.setOnClickListener(v -> onQuitClicked(this, v));
            }
        }
        final PauseChoiceFragmentBinding binding2 = this.binding;
        if (binding2 != null) {
            final View restartButton = binding2.restartButton;
            if (restartButton != null) {
                restartButton.setOnClickListener(v -> onRestartClicked(this, v));
            }
        }
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        /**
         * Creates the fragment with no arguments Bundle, and the public no-argument constructor
         * lets the framework recreate it the same way.
         */
        public final WorkoutActionFragment newInstance() {
            return new WorkoutActionFragment();
        }

        /**
         * The name WorkoutFinishFragment calls newInstance by.
         */
        public final WorkoutActionFragment create() {
            return newInstance();
        }
    }
}
