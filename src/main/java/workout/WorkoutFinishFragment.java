/*
 * Runs a full-screen pause overlay for a workout. It reads the workout view model, elapsed time
 * and exercise name from its arguments, tints itself with the workout colour, and reveals itself
 * with a circular animation centred at x 0 and the screen height. A child container switches
 * between action, survey and controls fragments while a bottom panel slides in or out. The host
 * activity must implement WorkoutFinishListener: the fragment registers with it as an Enableable
 * while its view exists. The host's isEnabled call either closes the overlay with a shrinking
 * reveal or shows the action fragment again, and the survey and close paths log analytics with the
 * same four workout values.
 */
package workout;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import app.base.BasePresenter;
import app.databinding.PauseWorkoutBinding;
import app.feedback.MakeAppBetterDialog;
import app.feedback2.FeedbackType;
import app.fragment.BaseFragment;
import workout.WorkoutViewModel;
import app.ui.util.ColorHeightFormatter;
import listeners.Enableable;
import listeners.ExtendedAnimatorListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import static java.util.Objects.requireNonNull;

public final class WorkoutFinishFragment extends BaseFragment implements Enableable {
    private static final String EXERCISE_NAME = "exerciseName";
    private static final String TIME_SPENT_IN_WORKOUT = "timeSpentInWorkout";
    private static final String CURRENT_WORKOUT_VIEW_MODEL = "currentWorkoutViewModel";

    /**
     * Single factory instance. Both newInstance and create build the fragment with the argument
     * bundle that onCreate expects.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Public so FragmentInjector can assign it. Every analytics call below dereferences it without
     * a null check.
     */
    public WorkoutAnalytics analytics;
    private PauseWorkoutBinding binding;
    private WorkoutViewModel workoutViewModel;
    private WorkoutFinishListener listener;
    /**
     * Set to 500 in onCreate. It is used as both the entry reveal duration and the panel's start
     * delay, so the panel moves only after the reveal finishes.
     */
    private int animationDuration;
    /**
     * Start time of the last accepted tap on the content area. It starts at 0, so the first tap
     * always passes the 600 ms check.
     */
    private long lastClickTime;
    private long timeSpentInWorkout;
    private String exerciseName;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Asks the application's component to inject this fragment.
        App.Companion.getInstance().getAppComponent().inject(this);
    }

    /**
     * Measures the keep-working panel with unspecified specs to get its natural height, sets its
     * starting translationY, then animates it over 300 ms after delay ms. With hide true it starts
     * at its height and moves to 0. With hide false it starts at 0 and moves down by its height.
     * For example, a 150 px panel with hide true goes from 150 to 0.
     */
    private void animatePanel(boolean hide, int delay) {
        if (binding != null && binding.keepButtonContainer != null)
            binding.keepButtonContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = binding.keepButtonContainer.getMeasuredHeight();
        View view = binding != null ? binding.keepButtonContainer : null;
        if (view != null) {
            view.setTranslationY(hide ? height : 0);
        }
        // Accelerate-decelerate is used when the panel rises to 0, and a plain accelerate when it
        // drops.
        binding.keepButtonContainer.animate().translationY(!hide ? height : 0)
                .setStartDelay(delay)
                .setDuration(300)
                .setInterpolator(hide ? new AccelerateDecelerateInterpolator() : new AccelerateInterpolator()).start();
    }

    /**
     * Plays the entry reveal in reverse, shrinking from the diagonal radius to 0 over 300 ms,
     * while the panel drops 100 ms later. The root is hidden whether the animation ends or is
     * cancelled. A cancel then goes through the activity's back dispatcher, while a normal end
     * logs the close and notifies the listener.
     */
    private void closeWithAnimation() {
        ColorHeightFormatter colorHeightFormatter = ColorHeightFormatter.INSTANCE;
        Point screenSize = colorHeightFormatter.getScreenSize(requireActivity());
        int cy = screenSize.y;
        // The radius is the screen diagonal, so the circle covers the whole screen from its corner
        // centre. For example, 1080 by 2340 gives hypot 2577.2, which the cast truncates to 2577.
        int radius = (int) Math.hypot(screenSize.x, screenSize.y);
        Animator reveal = colorHeightFormatter.createRevealAnimator(binding.rootLayout, 0, cy, radius, 0.0F);
        reveal.setInterpolator(new AccelerateInterpolator());
        reveal.setDuration(300);
        reveal.addListener(new ExtendedAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                if (binding != null) {
                    View rootLayout = binding.rootLayout;
                    if (rootLayout != null) {
                        rootLayout.setVisibility(View.GONE);
                    }
                }
                // A cancelled close hands control to the activity's back dispatcher instead of
                // logging analytics or calling onFeedbackClosed.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (binding != null) {
                    View rootLayout = binding.rootLayout;
                    if (rootLayout != null) {
                        rootLayout.setVisibility(View.GONE);
                    }
                }
                // The listener is cleared in onDestroy, so a reveal that ends after the view is gone
                // skips both analytics and the callback.
                if (listener != null) {
                    analytics.trackPauseClosed(requireNonNull(workoutViewModel).getTitle(),
                            workoutViewModel.getProgramTitle(),
                            requireNonNull(exerciseName),
                            timeSpentInWorkout);
                    listener.onFeedbackClosed();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Forwards to the interface's default bodies, since the listener only needs cancel
                // and end.
                ExtendedAnimatorListener.DefaultImpls.onAnimationRepeat(this, animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ExtendedAnimatorListener.DefaultImpls.onAnimationStart(this, animator);
            }
        });
        reveal.start();
        animatePanel(false, 100);
    }

    /**
     * Puts a fresh WorkoutActionFragment into the child container under its class-name tag,
     * sliding in from the left, and raises the panel. That tag is what isEnabled searches for.
     */
    private void showNextFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragmentContainer, WorkoutActionFragment.Companion.create(), WorkoutActionFragment.class.getSimpleName())
                .commit();
        animatePanel(true, 0);
    }

    /**
     * Same replacement as showNextFragment but with no transition and no panel movement. It is
     * used for the first content after the view is created.
     */
    private void showDefaultFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, WorkoutActionFragment.Companion.create(), WorkoutActionFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Screen size and radius are computed now, but the reveal waits for the root's next layout, so
     * the animator runs against a view that has been sized. The listener removes itself before
     * anything else, so the reveal runs only once.
     */
    private void startEntryReveal() {
        ColorHeightFormatter colorHeightFormatter = ColorHeightFormatter.INSTANCE;
        Point screenSize = colorHeightFormatter.getScreenSize(requireActivity());
        int cy = screenSize.y;
        int finalRadius = (int) Math.hypot(screenSize.x, screenSize.y);
        if (binding != null && binding.rootLayout != null) {
            // Start the reveal once the root has been laid out
            binding.rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);

                    Animator reveal = colorHeightFormatter.createRevealAnimator(binding.rootLayout, 0, cy, 0.0F, finalRadius);
                    reveal.setInterpolator(new AccelerateDecelerateInterpolator());
                    reveal.setDuration(animationDuration);
                    reveal.start();
                    // The panel starts rising only after the reveal's full duration has passed.
                    animatePanel(true, animationDuration);
                }
            });
        }
    }

    /**
     * Always returns true. Closes the overlay when the tagged action fragment exists and its
     * isAdded() check passes; otherwise it shows that fragment again.
     */
    @Override
    public boolean isEnabled() {
        Fragment fr = getChildFragmentManager().findFragmentByTag(WorkoutActionFragment.class.getSimpleName());
        if (fr != null && fr.isAdded()) {
            closeWithAnimation();
        } else {
            showNextFragment();
        }
        return true;
    }

    public WorkoutAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Logs the survey opening, then swaps in QuitWorkoutFragment with the workout's survey and
     * slides the panel out.
     */
    public void openSurvey() {
        // requireNonNull turns a missing view model or exercise name into an immediate exception
        // before anything is logged or replaced.
        analytics.trackSurveyOpened(
                requireNonNull(workoutViewModel).getTitle(),
                workoutViewModel.getProgramTitle(),
                requireNonNull(exerciseName),
                timeSpentInWorkout);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.fragmentContainer,
                        QuitWorkoutFragment.factory.create(requireNonNull(workoutViewModel).getWorkout().getSurvey()))
                .addToBackStack(null)
                .commit();
        animatePanel(false, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        /* check parent interface*/
        if (context instanceof WorkoutFinishListener) {
            listener = (WorkoutFinishListener) context;
        } else {
            throw new IllegalStateException("This class should implement PauseWorkoutEventsListener!");
        }
    }

    public void showMakeAppBetterDialog() {
        // Shown on the activity's fragment manager, not the child manager, so the dialog does not
        // replace the overlay's child content.
        MakeAppBetterDialog.Companion.newInstance(FeedbackType.WORKOUT_FEEDBACK).show(requireActivity().getSupportFragmentManager(), "MakeAppBetterTag");
    }

    /**
     * Logs the dismissal, then replaces the survey with WorkoutControlsFragment on the child back
     * stack and drops the panel, as openSurvey does.
     */
    public void dismissSurvey() {
        analytics.trackSurveyDismissed(
                requireNonNull(workoutViewModel).getTitle(),
                workoutViewModel.getProgramTitle(),
                requireNonNull(exerciseName),
                timeSpentInWorkout);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.fragmentContainer, WorkoutControlsFragment.factory.create())
                .addToBackStack(null)
                .commit();
        animatePanel(false, 0);
    }

    /**
     * Both returnToWorkout and resumeWorkout lead back to the action fragment with the panel
     * raised.
     */
    public void returnToWorkout() {
        showNextFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationDuration = 500;
        // API 33 added the typed getParcelable, and older releases use the untyped overload.
        // requireArguments throws if no bundle was set. A missing key leaves the view model null,
        // and requireNonNull calls later turn that into an exception.
        workoutViewModel = Build.VERSION.SDK_INT >= 33? requireArguments().getParcelable(CURRENT_WORKOUT_VIEW_MODEL, WorkoutViewModel.class)
            : requireArguments().getParcelable(CURRENT_WORKOUT_VIEW_MODEL);
        // A missing time key yields 0 rather than failing.
        timeSpentInWorkout = requireArguments().getLong(TIME_SPENT_IN_WORKOUT);
        exerciseName = requireArguments().getString(EXERCISE_NAME);
    }

    public void resumeWorkout() {
        showNextFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root attributes are not resolved against the
        // container.
        binding = PauseWorkoutBinding.inflate(inflater);
        if (binding != null) {
            View rootLayout = binding.rootLayout;
            if (rootLayout != null) {
                // Consume clicks so they do not reach the views underneath
                rootLayout.setOnClickListener(v -> {
                });
            }
        }
        if (binding != null) {
            View rootLayout = binding.rootLayout;
            if (rootLayout != null) {
                // The background is the workout colour passed through scaleColorAlpha with factor
                // 0.95.
                rootLayout.setBackgroundColor(ColorHeightFormatter.INSTANCE
                        .scaleColorAlpha(requireNonNull(workoutViewModel).getColor(), (float) 0.95));
            }
        }
        if (binding != null) {
            View contentContainer = binding.contentContainer;
            if (contentContainer != null) {
                // Tapping the content area closes the overlay. For example, taps at 1000 ms and
                // 1400 ms: the second is ignored because 400 is under 600, while a tap at 1700 ms
                // passes and resets the timestamp.
                contentContainer.setOnClickListener(v -> {
                    // Ignore repeated taps within 600 ms
                    if (System.currentTimeMillis() - lastClickTime < 600) return;
                    lastClickTime = System.currentTimeMillis();
                    closeWithAnimation();
                });
            }
        }
        if (binding != null && binding.buttonImagedInclude != null && binding.buttonImagedInclude.textView != null) {
            binding.buttonImagedInclude.textView.setText(R.string.keep_working);
        }
        if (binding != null && binding.buttonImagedInclude != null && binding.buttonImagedInclude.textView != null) {
            binding.buttonImagedInclude.textView.setTextColor(requireNonNull(workoutViewModel).getColor());
        }

        if (binding != null && binding.buttonImagedInclude != null && binding.buttonImagedInclude.textView != null) {
            ColorHeightFormatter colorHeightFormatter = ColorHeightFormatter.INSTANCE;
            // The ic_next icon is tinted with the workout colour and set as the text's right-hand
            // compound drawable at its intrinsic size.
            Drawable unwrappedDrawable = colorHeightFormatter.tintDrawable(requireActivity(),
                            R.drawable.ic_next, workoutViewModel.getColor());
            binding.buttonImagedInclude.textView.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    unwrappedDrawable,
                    null);
        }
        return requireNonNull(binding).getRoot();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared here, and the binding stays set until this point, after
        // onDestroyView has already run in the normal order.
        listener = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Skipped once onDestroy has cleared the listener.
        if (listener != null)
            listener.onFragmentDetached(this);
        super.onDestroyView();
        // Empties viewCache after the view hierarchy is torn down.
        clearViews();
    }

    /**
     * Registers this fragment with the host as an Enableable, starts the entry reveal, and
     * installs the action fragment. This runs again each time the view is recreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null)
            listener.onFragmentAttached(this);

        startEntryReveal();
        showDefaultFragment();
    }

    /**
     * Host callbacks. Attach and detach pass this fragment while its view exists, and
     * onFeedbackClosed fires only when the close reveal ends normally with a listener still set.
     */
    public interface WorkoutFinishListener {
        void onFragmentDetached(Enableable enableable);

        void onFragmentAttached(Enableable enableable);

        void onFeedbackClosed();
    }

    public static final class Companion {
        /**
         * Delegates to the private no-argument constructor. The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Packs the three values into the fragment's arguments, so they are read back in onCreate
         * and kept with the fragment when it is recreated.
         */
        public WorkoutFinishFragment newInstance(WorkoutViewModel workoutViewModel,
                                                                       long timeSpentInWorkout,
                                                                       String exerciseName) {
            WorkoutFinishFragment fragment = new WorkoutFinishFragment();
            Bundle args = new Bundle();
            // These literals must equal CURRENT_WORKOUT_VIEW_MODEL and TIME_SPENT_IN_WORKOUT,
            // which onCreate reads.
            args.putParcelable("currentWorkoutViewModel", workoutViewModel);
            args.putLong("timeSpentInWorkout", timeSpentInWorkout);
            args.putString(WorkoutFinishFragment.EXERCISE_NAME, exerciseName);

            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        /**
         * The name ActiveWorkoutActivity opens the pause screen by.
         */
        public WorkoutFinishFragment create(WorkoutViewModel workoutViewModel, long timeSpentInWorkout, String exerciseName) {
            return newInstance(workoutViewModel, timeSpentInWorkout, exerciseName);
        }
    }

}
