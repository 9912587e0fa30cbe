/*
 * Shows one workout as a card and routes its buttons and results to a presenter, which reports
 * back through the CurrentWorkoutView callbacks. Factory.newInstance stores the WorkoutViewModel
 * in the arguments, and onCreate hands it to the presenter, so the presenter must already be
 * injected by then. onViewCreated attaches the view, loads the workout and registers the card as a
 * tick listener on the host WorkoutsActivity. onDestroyView undoes that registration and drops the
 * binding, and onDetach drops the host. Countdown, exercise and subscription results come back
 * through onActivityResult and are passed on to the presenter.
 */
package currentworkout;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import animation.AnimationHelper;

import app.base.BasePresenter;
import app.common.DateUtils;
import app.databinding.WorkoutCardBinding;
import app.fragment.BaseFragment;
import app.ui.util.ColorHeightFormatter;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.exercises.ExercisesActivity;
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.countdown.CountdownActivity;
import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timing.Timer;

import workout.WorkoutViewModel;

import workouts.TickListener;

public final class CurrentWorkoutFragment extends BaseFragment implements CurrentWorkoutView, TickListener {
    /**
     * Kotlin-style companion holding the newInstance factory; the constructor taking a
     * DefaultConstructorMarker only delegates to the private one.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Created in onCreate; showCompletedAnimation throws if it runs before then.
     */
    private AnimationHelper animationHelper;
    /**
     * Set in onCreateView and nulled in onDestroyView, so most uses null-check it, while a few
     * checkNotNull it and throw.
     */
    private WorkoutCardBinding binding;
    public CurrentWorkoutPresenter presenter;
    public Timer timer;
    /**
     * The host activity captured in onCreate and cleared in onDetach; every use null-checks it, so
     * refreshes after detach are skipped.
     */
    private WorkoutsActivity workoutsActivity;
    /**
     * Only ever cleared here, in clearViews.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The model goes into the fragment arguments under the same key onCreate reads, so it is
         * restored when the system recreates the fragment.
         */
        public final CurrentWorkoutFragment newInstance(WorkoutViewModel workoutViewModel) {
            CurrentWorkoutFragment currentWorkoutFragment = new CurrentWorkoutFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("currentWorkoutViewModel", workoutViewModel);
            currentWorkoutFragment.setArguments(bundle);
            return currentWorkoutFragment;
        }
    }

    // Enabled state uses the given color, disabled state a grey tint
    private final ColorStateList createTintList(int i) {
        int[][] iArr = {new int[]{16842910}, new int[]{-16842910}};
        // The grey is resolved through requireActivity, so this throws if the fragment is not
        // attached.
        int[] iArr2 = {i, ContextCompat.getColor(requireActivity(), R.color.colorGreyMetal)};
        return new ColorStateList(iArr, iArr2);
    }

    private static final void onCompleteWorkoutClick(CurrentWorkoutFragment currentWorkoutFragment, View view) {
        currentWorkoutFragment.onCompleteWorkout();
    }

    private final void onCompleteWorkout() {
        getPresenter().completeWorkout();
    }

    private static final void onStartWorkoutClick(CurrentWorkoutFragment currentWorkoutFragment, View view) {
        currentWorkoutFragment.getPresenter().startWorkout();
    }

    /**
     * The WorkoutViewModel's value j is passed through unchanged to refreshWorkouts. Without a
     * view the host is refreshed at once; with a view the work is posted to the view's queue, and
     * the refresh waits until the completion animation has run.
     */
    @Override
    public void onCountdownFinished(final long j) {
        if (getView() == null) {
            WorkoutsActivity workoutsActivity = this.workoutsActivity;
            if (workoutsActivity != null) {
                workoutsActivity.refreshWorkouts(j);
                return;
            }
            return;
        }
        View view = getView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public final void run() {
                    showCompletedAnimation(CurrentWorkoutFragment.this, j);
                }
            });
        }
    }

    /**
     * Plays the completion animation on the icon and footer, then runs the refresh runnable. The
     * binding must still be set when the posted call runs, because checkNotNull throws otherwise.
     */
    private static final void showCompletedAnimation(final CurrentWorkoutFragment currentWorkoutFragment, final long j) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                refreshWorkoutsActivity(currentWorkoutFragment, j);
            }
        };
        AnimationHelper animationHelper = currentWorkoutFragment.animationHelper;
        if (animationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationHelper");
            animationHelper = null;
        }
        FragmentActivity requireActivity = currentWorkoutFragment.requireActivity();
        WorkoutCardBinding workoutCardBinding = currentWorkoutFragment.binding;
        Intrinsics.checkNotNull(workoutCardBinding);
        AppCompatImageView appCompatImageView = workoutCardBinding.iconView;
        WorkoutCardBinding workoutCardBinding2 = currentWorkoutFragment.binding;
        Intrinsics.checkNotNull(workoutCardBinding2);
        RelativeLayout relativeLayout = workoutCardBinding2.footerLayout;
        animationHelper.animateCompletion(requireActivity, appCompatImageView, relativeLayout, runnable);
    }

    /**
     * Does nothing once onDetach has cleared the host.
     */
    private static final void refreshWorkoutsActivity(CurrentWorkoutFragment currentWorkoutFragment, long j) {
        WorkoutsActivity workoutsActivity = currentWorkoutFragment.workoutsActivity;
        if (workoutsActivity != null) {
            workoutsActivity.refreshWorkouts(j);
        }
    }

    /**
     * Lateinit-style getter that throws UninitializedPropertyAccessException until the injector
     * has set the field; getTimer works the same way.
     */
    public final CurrentWorkoutPresenter getPresenter() {
        CurrentWorkoutPresenter currentWorkoutPresenter = this.presenter;
        if (currentWorkoutPresenter != null) {
            return currentWorkoutPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Timer getTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            return timer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timer");
        return null;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only results equal to -1, the standard Activity.RESULT_OK, are handled, so cancelled
        // screens change nothing.
        if (i2 == -1) {
            timber.log.Timber.d("onActivityResult %s %s %s", Integer.valueOf(i), Integer.valueOf(i2), intent);
            // 101 is the request code used by openCountdown and openExercises, and 201 the one
            // used by openSubscription; 301 is routed the same way as 201.
            if (i == 101) {
                getPresenter().onWorkoutResult();
            } else if (i == 201 || i == 301) {
                getPresenter().onSubscriptionResult();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This cast throws ClassCastException if the fragment is hosted by any other activity
        // type.
        this.workoutsActivity = (WorkoutsActivity) getActivity();
        this.animationHelper = new AnimationHelper();
        CurrentWorkoutPresenter presenter = getPresenter();
        Bundle arguments = getArguments();
        WorkoutViewModel workoutViewModel = null;
        if (arguments != null) {
            workoutViewModel = (WorkoutViewModel) arguments.getParcelable("currentWorkoutViewModel");
        }
        // Throws if the arguments lack the model, that is, if the fragment was not built through
        // Factory.newInstance.
        Intrinsics.checkNotNull(workoutViewModel);
        presenter.setWorkout(workoutViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root is inflated with attachToParent false; the fragment framework adds the returned
        // view to the container itself.
        this.binding = WorkoutCardBinding.inflate(layoutInflater, viewGroup, false);
        WorkoutCardBinding workoutCardBinding = this.binding;
        Intrinsics.checkNotNull(workoutCardBinding);
        View root = workoutCardBinding.getRoot();
        return root;
    }

    @Override
    public void onDetach() {
        this.workoutsActivity = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the binding is nulled, because onTick reloads the workout
        // and showWorkoutDetails checkNotNulls the binding at the card view.
        WorkoutsActivity workoutsActivity = this.workoutsActivity;
        if (workoutsActivity != null) {
            workoutsActivity.removeListener(this);
        }
        this.binding = null;
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void openSubscription() {
        // Does nothing while detached. The "programs" argument is passed to the subscription
        // intent, and the result returns with code 201.
        if (getContext() != null) {
            SubscriptionActivity.Companion factory = SubscriptionActivity.companion;
            Context requireContext = requireContext();
            startActivityForResult(factory.createIntent(requireContext, "programs"), 201);
        }
    }

    @Override
    public void openCountdown(WorkoutViewModel workoutViewModel) {
        if (getContext() != null) {
            CountdownActivity.Companion factory = CountdownActivity.Companion;
            Context requireContext = requireContext();
            startActivityForResult(factory.createIntent(requireContext, workoutViewModel), 101);
        }
    }

    /**
     * Runs a shared-element transition of the card view under the transition_workout_card name.
     * Unlike the other open methods it has no context guard, so it needs an attached fragment and
     * a live binding.
     */
    @Override
    public void openExercises(WorkoutViewModel workoutViewModel) {
        ExercisesActivity.IntentFactory intentFactory = ExercisesActivity.Companion;
        FragmentActivity requireActivity = requireActivity();
        WorkoutCardBinding workoutCardBinding = this.binding;
        Intrinsics.checkNotNull(workoutCardBinding);
        ActivityOptionsCompat makeSceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity, new Pair(workoutCardBinding.cardView, getString(R.string.transition_workout_card)));
        FragmentActivity requireActivity2 = requireActivity();
        startActivityForResult(intentFactory.createIntent(requireActivity2, workoutViewModel), 101, makeSceneTransitionAnimation.toBundle());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        WorkoutCardBinding workoutCardBinding = this.binding;
        if (workoutCardBinding != null) {
            // actionButton starts the workout and secondaryButton completes it, both through the
            // presenter.
            workoutCardBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    onStartWorkoutClick(CurrentWorkoutFragment.this, view2);
                }
            });
            workoutCardBinding.secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    onCompleteWorkoutClick(CurrentWorkoutFragment.this, view2);
                }
            });
        }
        // The view is attached before the load is requested, and the card only registers for ticks
        // after both steps.
        getPresenter().attachView(this);
        getPresenter().loadWorkout();
        WorkoutsActivity workoutsActivity = this.workoutsActivity;
        if (workoutsActivity != null) {
            workoutsActivity.addListener(this);
        }
    }

    @Override
    public void showWorkoutDetails(String str, String str2, String str3, String str4, boolean z, boolean z2, int i) {
        getTimer().startTiming("showUi");
        WorkoutCardBinding workoutCardBinding = this.binding;
        RelativeLayout relativeLayout = null;
        if (workoutCardBinding != null) {
            relativeLayout = workoutCardBinding.footerLayout;
        }
        if (relativeLayout != null) {
            relativeLayout.setVisibility(0);
        }
        long millis = DateUtils.instance.parseTimeOfDayMillis(str4, new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // The conversion truncates toward zero, so 90,000 ms becomes 1 minute and 59,999 ms
        // becomes 0.
        long convert = timeUnit.convert(millis, TimeUnit.MILLISECONDS);
        // Any result below one whole minute, whether zero or negative, is shown as 15 min.
        if (convert <= 0) {
            convert = 15;
        }
        WorkoutCardBinding workoutCardBinding2 = this.binding;
        TextView textView = null;
        // The binding's titleText holds the description view (tvDescription), subtitleText the title
        // view (tvTitle); firstItem is the difficulty row, secondItem the duration row.
        TextView textView2 = workoutCardBinding2 == null ? null : workoutCardBinding2.titleText;
        if (textView2 != null) {
            textView2.setText(str);
        }
        WorkoutCardBinding workoutCardBinding3 = this.binding;
        TextView textView3 = workoutCardBinding3 == null || workoutCardBinding3.secondItem == null ? null : workoutCardBinding3.secondItem.text;
        if (textView3 != null) {
            textView3.setText(getString(R.string.time_min, Long.valueOf(convert)));
        }
        WorkoutCardBinding workoutCardBinding4 = this.binding;
        TextView textView4 = workoutCardBinding4 == null || workoutCardBinding4.firstItem == null ? null : workoutCardBinding4.firstItem.text;
        if (textView4 != null) {
            textView4.setText(str2);
        }
        WorkoutCardBinding workoutCardBinding5 = this.binding;
        if (workoutCardBinding5 != null) {
            textView = workoutCardBinding5.subtitleText;
        }
        if (textView != null) {
            textView.setText(str3);
        }
        // One tint list is shared by both item icons: colour i when enabled, grey when disabled.
        ColorStateList createTintList = createTintList(i);
        WorkoutCardBinding workoutCardBinding6 = this.binding;
        AppCompatImageView appCompatImageView = workoutCardBinding6 == null || workoutCardBinding6.secondItem == null ? null : workoutCardBinding6.secondItem.icon;
        if (appCompatImageView != null) {
            ColorHeightFormatter colorHeightFormatter = ColorHeightFormatter.instance;
            FragmentActivity requireActivity = requireActivity();
            appCompatImageView.setImageDrawable(colorHeightFormatter.tintDrawableWithColorStateList(requireActivity, R.drawable.ic_time_dark, createTintList));
        }
        WorkoutCardBinding workoutCardBinding7 = this.binding;
        AppCompatImageView appCompatImageView2 = workoutCardBinding7 == null || workoutCardBinding7.firstItem == null ? null : workoutCardBinding7.firstItem.icon;
        if (appCompatImageView2 != null) {
            ColorHeightFormatter colorHeightFormatter2 = ColorHeightFormatter.instance;
            FragmentActivity requireActivity2 = requireActivity();
            appCompatImageView2.setImageDrawable(colorHeightFormatter2.tintDrawableWithColorStateList(requireActivity2, R.drawable.ic_difficulty_dark, createTintList));
        }
        // With z true the whole card view is disabled recursively and the secondary button reads
        // workout_disabled; with z false it is enabled and reads start_workout.
        boolean z3 = !z;
        ColorHeightFormatter colorHeightFormatter3 = ColorHeightFormatter.instance;
        WorkoutCardBinding workoutCardBinding8 = this.binding;
        // This is the only step here that throws when the binding is gone; every other step skips.
        Intrinsics.checkNotNull(workoutCardBinding8);
        CardView cardView = workoutCardBinding8.cardView;
        colorHeightFormatter3.setEnabledRecursively(cardView, z3);
        WorkoutCardBinding workoutCardBinding9 = this.binding;
        TextView textView5 = workoutCardBinding9 == null ? null : workoutCardBinding9.secondaryButton;
        if (textView5 != null) {
            textView5.setText(z3 ? R.string.start_workout : R.string.workout_disabled);
        }
        WorkoutCardBinding workoutCardBinding10 = this.binding;
        AppCompatImageView appCompatImageView3 = workoutCardBinding10 != null ? workoutCardBinding10.iconView : null;
        if (appCompatImageView3 != null) {
            // z2 false hides the icon with INVISIBLE (4), which keeps its layout space; z2 true
            // shows it with VISIBLE (0).
            appCompatImageView3.setVisibility(!z2 ? 4 : 0);
        }
        getTimer().stopTiming("showUi");
    }

    @Override
    public void refreshWorkout() {
        getPresenter().loadWorkout();
    }

    /**
     * WorkoutsActivity ticks its cards after a workout finished: the card is loaded again, as its
     * finished or locked state may have changed.
     */
    @Override
    public void onTick() {
        refreshWorkout();
    }

    /**
     * Called from onDestroyView after super.onDestroyView.
     */
    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // Hands BaseFragment the injected presenter, so this throws if injection has not happened
        // yet.
        return getPresenter();
    }

    @Override
    protected void initViews() {
        // Asks the app component to inject this fragment; getPresenter and getTimer throw until
        // that has run.
        App.Companion.getInstance().getAppComponent().inject(this);
    }
}
