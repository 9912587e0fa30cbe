/*
 * Shows one demo workout card and passes its button taps to DemoWorkoutPresenter, which calls back
 * through the DemoWorkoutView methods. Factory.newInstance puts a WorkoutViewModel in the
 * arguments. onViewCreated hands that view model to the injected presenter, attaches the fragment
 * and starts the load, whose result comes back to showWorkoutInfo. The start button leads to
 * openDemoWorkout, which launches the demo screen with request code 101. A RESULT_OK reply makes
 * the presenter call finishWorkout, which plays a completion animation and then asks the hosting
 * WorkoutsActivity to refresh that workout. The close button ends in navigateToList, which moves
 * the host to its next page.
 */
package workout.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import animation.AnimationHelper;
import app.base.BasePresenter;
import app.databinding.DemoWorkoutCardBinding;
import app.fragment.BaseFragment;
import app.log.LogFacade;
import workout.WorkoutViewModel;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.workouts.demo.DemoWorkoutActivity;
import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DemoWorkoutFragment extends BaseFragment implements DemoWorkoutView {

    /**
     * Single shared factory, built through the public marker-taking constructor because the
     * no-argument one is private.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Card binding, set in onCreateView and cleared in onDestroyView, so every use outside that
     * span must check for null or assert it.
     */
    private DemoWorkoutCardBinding binding;
    /**
     * Host captured in onCreate, used to refresh workouts and to move to the next page.
     */
    private WorkoutsActivity activity;
    /**
     * Created in onCreate and used by finishWorkout to play the completion animation.
     */
    private AnimationHelper completionAnimator;

    /**
     * Filled through DemoWorkoutInjector.injectPresenter and read through getPresenter.
     */
    public DemoWorkoutPresenter presenter;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public final DemoWorkoutPresenter getPresenter() {
        DemoWorkoutPresenter demoWorkoutPresenter = this.presenter;
        if (demoWorkoutPresenter != null) {
            return demoWorkoutPresenter;
        }
        // Throws when the presenter was never set, so the return below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogFacade.INSTANCE.debug(
                "onActivityResult %s %s %s",
                requestCode,
                resultCode,
                data
        );

        // 101 is the request code used when opening the demo workout screen
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().onDemoFinished();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a WorkoutsActivity host, and any other activity type fails here with a
        // ClassCastException.
        this.activity = (WorkoutsActivity) getActivity();
        this.completionAnimator = new AnimationHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DemoWorkoutCardBinding inflate = DemoWorkoutCardBinding.inflate(inflater, container, false);
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // API 33 added the typed getParcelable overload, and older releases use the untyped one
        // and rely on the cast below.
        if (Build.VERSION.SDK_INT >= 33) {
            DemoWorkoutPresenter presenter = getPresenter();
            Object parcelable = requireArguments().getParcelable(
                    "currentWorkoutViewModel", WorkoutViewModel.class);
            if (parcelable == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            Intrinsics.checkNotNullExpressionValue(parcelable, "requireNotNull(\n        …s.java)\n                )");
            presenter.setWorkoutViewModel((WorkoutViewModel) parcelable);
        } else {
            DemoWorkoutPresenter presenter = getPresenter();
            Object parcelable = requireArguments().getParcelable("currentWorkoutViewModel");
            if (parcelable == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            presenter.setWorkoutViewModel((WorkoutViewModel) parcelable);
        }
        getPresenter().attachView(this);
        getPresenter().loadWorkout();
        DemoWorkoutCardBinding demoWorkoutCardBinding = this.binding;
        // Start is wired to the secondary button and close to the action button, and both guard
        // against a missing binding.
        if (demoWorkoutCardBinding != null) {
            View view1 = demoWorkoutCardBinding.secondaryButton;
            if (view1 != null) {
                view1.setOnClickListener(v -> onStartClicked(this, v));
            }
        }
        demoWorkoutCardBinding = this.binding;
        if (demoWorkoutCardBinding != null) {
            View view1 = demoWorkoutCardBinding.actionButton;
            if (view1 != null) {
                view1.setOnClickListener(v -> onCloseClicked(this, v));
            }
        }
    }

    /**
     * Close tap: the presenter tracks the close, then calls navigateToList on this view.
     */
    private static final void onCloseClicked(DemoWorkoutFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().close();
    }

    /**
     * Start tap: the presenter tracks the start, then calls openDemoWorkout on this view.
     */
    private static final void onStartClicked(DemoWorkoutFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().startDemo();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the view tree be released while the fragment lives on, and the
        // null checks in later binding reads then skip their work.
        binding = null;
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void clearViews() {
        cachedViews.clear();
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return getPresenter();
    }

    @Override
    protected void initViews() {
        App.Companion.getInstance().getViewModelComponent().inject(this);
    }

    @Override
    public void showWorkoutInfo(String workoutTitle, String workoutDescription,
                                boolean isFinished, int position) {
        Intrinsics.checkNotNullParameter(workoutTitle, "workoutTitle");
        Intrinsics.checkNotNullParameter(workoutDescription, "workoutDescription");

        DemoWorkoutCardBinding currentBinding = this.binding;
        RelativeLayout container = currentBinding != null ? currentBinding.footerLayout : null;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }

        currentBinding = this.binding;
        TextView textView = currentBinding != null ? currentBinding.subtitleText : null;
        if (textView != null) {
            textView.setText(workoutTitle);
        }

        currentBinding = this.binding;
        textView = currentBinding != null ? currentBinding.titleText : null;
        if (textView != null) {
            textView.setText(workoutDescription);
        }

        currentBinding = this.binding;
        AppCompatImageView completedIcon = currentBinding != null ? currentBinding.iconView : null;
        if (completedIcon != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unfinished workout hides the check
            // icon but keeps its space in the layout.
            int visibility;
            if (isFinished) {
                visibility = 0;
            } else {
                visibility = 4;
            }

            completedIcon.setVisibility(visibility);
        }

    }

    @Override
    public void finishWorkout(long workoutId) {

        if (this.getView() == null) {
            WorkoutsActivity workoutsActivity = this.activity;
            Intrinsics.checkNotNull(workoutsActivity);
            workoutsActivity.refreshWorkouts(workoutId);
            return;
        }

        View rootView = this.getView();
        if (rootView != null) {
            rootView.post(() -> startCompletionAnimation(this, workoutId));
        }
    }

    @Override
    public void openDemoWorkout(WorkoutViewModel workoutViewModel) {
        Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");

        DemoWorkoutActivity.Companion companion = DemoWorkoutActivity.INSTANCE;
        FragmentActivity requireActivity = requireActivity();

        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intent intent = companion.createIntent(requireActivity, workoutViewModel);

        startActivityForResult(intent, 101);
    }

    /**
     * Runs from the view's message queue. The host refresh for workoutId is passed to
     * animateCompletion as the completion action together with the check icon and footer, and
     * without an animator neither the animation nor the refresh happens.
     */
    private static final void startCompletionAnimation(DemoWorkoutFragment fragment, long workoutId) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Runnable completionAction = () -> openWorkoutAfterAnimation(fragment, workoutId);
        AnimationHelper animHelper = fragment.completionAnimator;
        if (animHelper != null) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

            DemoWorkoutCardBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            AppCompatImageView checkmarkView = currentBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(
                checkmarkView,
                "binding!!.ivCompleted"
            );

            currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            RelativeLayout containerView = currentBinding.footerLayout;
            Intrinsics.checkNotNullExpressionValue(
                containerView,
                "binding!!.rlContainer"
            );

            animHelper.animateCompletion(
                requireActivity,
                checkmarkView,
                containerView,
                completionAction
            );
        }
    }

    /**
     * Refreshes the host's workouts for the finished id, and does nothing when no host was
     * captured.
     */
    private static final void openWorkoutAfterAnimation(DemoWorkoutFragment fragment, long workoutId) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WorkoutsActivity workoutsActivity = fragment.activity;
        if (workoutsActivity != null) {
            workoutsActivity.refreshWorkouts(workoutId);
        }
    }

    @Override
    public void navigateToList() {
        WorkoutsActivity workoutsActivity = this.activity;
        if (workoutsActivity != null) {
            workoutsActivity.goToNextPage();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The argument key must match the one onViewCreated reads, or the fragment fails there
         * with IllegalArgumentException.
         */
        public final DemoWorkoutFragment newInstance(WorkoutViewModel workoutViewModel) {
            DemoWorkoutFragment fragment = new DemoWorkoutFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("currentWorkoutViewModel", workoutViewModel);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
