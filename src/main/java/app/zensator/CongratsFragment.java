/*
 * Shows the end-of-workout screen: it reads a WorkoutViewModel from its arguments, colours the
 * layout and plays a staged entrance. A circular reveal, a popping congratulations image and
 * counters for minutes and calories all start after a 500 ms delay. When the calorie counter ends
 * or is cancelled, the share button and the two containers fade in. A seek bar maps its progress
 * to one of the rate names and ids from resources and reports the chosen id to the host activity.
 * The share button renders the card to a bitmap, saves it and opens it through a FileProvider URI,
 * while CongratsPresenter loads the program for the title and logs analytics.
 */
package app.zensator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;
import app.common.DateUtils;
import app.databinding.FinishWorkoutBindingBase;
import app.fragment.BaseFragment;
import listeners.ExtendedAnimatorListener;
import listeners.ExtendedSeekBarListener;
import share.ImageSaver;
import app.ui.util.ColorHeightFormatter;
import app.ui.util.IntentUtils;
import app.workout2.Program;
import app.workout2.Workout;
import workout.WorkoutViewModel;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class CongratsFragment
  extends BaseFragment
  implements ProgramView
{
  /**
   * Single Factory instance used to build the fragment together with its arguments bundle.
   */
  public static final Factory Companion = new Factory();
  /**
   * Injected from outside and read through getBitmapStoreWrapper, which throws if it is still
   * unset.
   */
  public ImageSaver bitmapStoreWrapper;
  /**
   * Assigned only in onCreateView; each access checks for null and throws an
   * uninitialized-property error rather than continuing.
   */
  private FinishWorkoutBindingBase binding;
  /**
   * Injected like bitmapStoreWrapper; getPresenter throws until it is set.
   */
  public CongratsPresenter presenter;
  /**
   * Index-aligned with rateNames: updateRate takes both entries at the same index, so the two
   * resource arrays must line up.
   */
  private int[] rateIds;
  private String[] rateNames;
  /**
   * Host activity, assigned in onCreate and cleared in onDestroyView, so callbacks that arrive
   * after the view is gone skip the activity calls.
   */
  private ActiveWorkoutActivity activity;
  /**
   * Subscription of the latest bitmap save, disposed in onDestroyView so the open-file step does
   * not run after the view is destroyed.
   */
  private Disposable disposable;
  /**
   * Null when the arguments lack a view model; the counters then fall back to their defaults, but
   * onViewCreated throws before it attaches the presenter.
   */
  private WorkoutViewModel workoutViewModel;
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  
  /**
   * Counts the calorie label up from 0 to the workout's caloric effect, or to 0 when there is no
   * view model or workout. The end or cancel of this animator is what reveals the action buttons.
   */
  private final void animateCalories(int delay)
  {
    WorkoutViewModel viewModel = this.workoutViewModel;
    int calories;
    if (viewModel != null)
    {
      Workout workout = viewModel.getWorkout();
      if (workout != null){
          calories = workout.getCaloricEffect();
      }
      else{
          calories = 0;
      }
    }
    else
    {
      calories = 0;
    }
    // With 0 calories the animator still runs for the 1000 ms minimum, so the buttons still appear
    // at its end.
    ValueAnimator animator = ValueAnimator.ofInt(0, calories);
    animator.setDuration(calculateAnimationDuration(calories));
    animator.setStartDelay(delay);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener()
                    {
                        public final void onAnimationUpdate(ValueAnimator animation)
                        {
                            Intrinsics.checkParameterIsNotNull(animation, "animation");
                            // Read on every frame instead of being captured, so each update uses
                            // the current binding field.
                            FinishWorkoutBindingBase currentBinding = binding;
                            if (currentBinding == null)
                            {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            currentBinding.tvCaloricCount.setText(animation.getAnimatedValue().toString());
                        }
                    }
    );

    // End and cancel both reveal the buttons, so a cancelled counter never leaves them hidden at
    // scale 0.
    animator.addListener(new ExtendedAnimatorListener(){
        @Override
        public void onAnimationCancel(Animator animator)
        {
            Intrinsics.checkParameterIsNotNull(animator, "animator");
            showActionButtons();
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            showActionButtons();
        }

        @Override
        public void onAnimationRepeat(Animator animator)
        {
            ExtendedAnimatorListener.DefaultImpls.onAnimationRepeat(this, animator);
        }

        @Override
        public void onAnimationStart(Animator animator)
        {
            ExtendedAnimatorListener.DefaultImpls.onAnimationStart(this, animator);
        }
    });
    animator.start();
  }
  
  // 10 ms per counted unit, kept between 1 and 1.5 seconds
  private final int calculateAnimationDuration(int value)
  {
    // Example: 40 units give 400 ms, raised to 1000; 120 units give 1200; 300 units give 3000, cut
    // to 1500.
    return Math.max(Math.min(1500, value * 10), 1000);
  }
  
  /**
   * Makes the card transparent at once and fades it to opaque over 300 ms after the given delay; a
   * ViewPropertyAnimator starts on its own, so no start call is needed.
   */
  private final void fadeInCacheLayout(int delay)
  {
    FinishWorkoutBindingBase currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    currentBinding.cacheLayout.setAlpha(0.0F);
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    currentBinding.cacheLayout.animate().alpha(1.0F).setStartDelay(delay)
      .setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator());
  }
  
  /**
   * Saves the bitmap under the name workout_completed and, on success, turns the file into a
   * content URI with the authority from R.string.file_provider and hands it to IntentUtils to
   * open. Failures go to BitmapSaveErrorHandler, which only logs them.
   */
  private final void shareBitmap(Bitmap bitmap){
      Single<File> fileSingle = getBitmapStoreWrapper().saveBitmap(bitmap, "workout_completed");
      this.disposable = fileSingle.subscribe(
                      file -> {
                          Uri uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file);
                          Context context = getContext();
                          // Skips opening the file when the fragment no longer has a context by
                          // the time the save completes.
                          if (context != null)
                          {
                              Intrinsics.checkExpressionValueIsNotNull(uri, "uriForFile");
                              IntentUtils.openFile(context, uri);
                          }
                      },
                      throwable -> BitmapSaveErrorHandler.INSTANCE.invoke(throwable));
  }

  /**
   * Pops the share button in from scale 0 with an overshoot and fades in the completed and seek
   * containers 200 ms later; their hidden start values are set in startRevealAnimation.
   */
  private final void showActionButtons(){
      FinishWorkoutBindingBase currentBinding = this.binding;
      if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      ViewPropertyAnimator shareAnimator = currentBinding.shareButton.animate().setInterpolator(new OvershootInterpolator()).setDuration(500L);
      Intrinsics.checkExpressionValueIsNotNull(shareAnimator, "binding.btnShare.animate…        .setDuration(500)");
      shareAnimator.scaleX(1.0F).scaleY(1.0F).alpha(1.0F);
      currentBinding = this.binding;
      if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      currentBinding.completedContainer.animate().alpha(1.0F).setStartDelay(200L);
      currentBinding = this.binding;
      if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      currentBinding.seekContainer.animate().alpha(1.0F).setStartDelay(200L);
  }


    /**
     * Counts the minutes label up to the workout's elapsed time, which is parsed with the HH:mm:ss
     * pattern and truncated to whole minutes by TimeUnit, so 90000 ms gives 1. Unlike
     * animateCalories, it has no end listener.
     */
    private final void animateDuration(int delay){
      SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
      WorkoutViewModel viewModel = this.workoutViewModel;
      String duration = null;
      if (viewModel != null){
          Workout workout = viewModel.getWorkout();
          if (workout != null) {
              duration = workout.getElapsedTime();
          }
      }
      long minutes = TimeUnit.MINUTES.convert(DateUtils.instance.parseTimeOfDayMillis(duration, format), TimeUnit.MILLISECONDS);
      // falls back to 15 minutes when no positive duration is known
      if (minutes <= 0L) {
          minutes = 15L;
      }
      int value = (int)minutes;
      ValueAnimator animator = ValueAnimator.ofInt(0, value);
      animator.setStartDelay(delay);
      animator.setDuration(calculateAnimationDuration(value));
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.addUpdateListener(
                      new ValueAnimator.AnimatorUpdateListener()
                      {
                          public final void onAnimationUpdate(ValueAnimator animation)
                          {
                              Intrinsics.checkParameterIsNotNull(animation, "animation");
                              FinishWorkoutBindingBase currentBinding = binding;
                              if (currentBinding == null)
                              {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                              }
                              currentBinding.tvMinutesCount.setText(animation.getAnimatedValue().toString());
                          }
                      }
      );
      animator.start();
  }
  
  /**
   * Bound to the completed container: passes the rate name currently shown to the host's
   * onSaveClick, and does nothing once the activity reference is cleared.
   */
  private final void onShareClicked()
  {
    ActiveWorkoutActivity workoutActivity = this.activity;
    if (workoutActivity != null)
    {
      FinishWorkoutBindingBase currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      workoutActivity.onSaveClick(currentBinding.tvSelectedName.getText().toString());
    }
  }
  
  /**
   * Sets the hidden start state and launches every timed piece of the entrance: the reveal on the
   * next layout pass, then after 500 ms the congrats pop, the card fade and both counters.
   */
  private final void startRevealAnimation()
  {
    ColorHeightFormatter formatter = ColorHeightFormatter.instance;
    FragmentActivity requiredActivity = requireActivity();
    Intrinsics.checkExpressionValueIsNotNull(requiredActivity, "requireActivity()");
    Point screenSize = formatter.getScreenSize(requiredActivity);
    final int screenWidth = screenSize.x;
    final int screenHeight = screenSize.y;
    // The radius is the screen diagonal, e.g. 1080 by 1920 gives 2202, so a circle of that radius
    // drawn from any point on the screen covers all of it.
    final int radius = (int)Math.hypot(screenWidth, screenHeight);
    FinishWorkoutBindingBase currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // The reveal waits for the card's next layout pass; the listener removes itself first, so
    // later layout changes do not replay the reveal.
    currentBinding.cacheLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
    {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
      {
        Intrinsics.checkParameterIsNotNull(v, "v");
        v.removeOnLayoutChangeListener(this);
        ColorHeightFormatter revealFormatter = ColorHeightFormatter.instance;
        FinishWorkoutBindingBase layoutBinding = binding;
        if (layoutBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        LinearLayout layout = layoutBinding.cacheLayout;
        Intrinsics.checkExpressionValueIsNotNull(layout, "binding.cacheLayout");
        Animator revealAnimator = revealFormatter.createRevealAnimator(layout, screenWidth, screenHeight, 0.0F, radius);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(500L);
        revealAnimator.start();
      }
    });
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // These start values are brought back to 1 by the congrats animation and showActionButtons;
    // without them the elements would be visible before their animations run.
    currentBinding.shareButton.setScaleX(0.0F);
    currentBinding.shareButton.setScaleY(0.0F);
    currentBinding.shareButton.setAlpha(0.0F);
    currentBinding.ivCongrats.setScaleX(0.0F);
    currentBinding.ivCongrats.setScaleY(0.0F);
    currentBinding.completedContainer.setAlpha(0.0F);
    currentBinding.seekContainer.setAlpha(0.0F);
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // Uses the same 500 ms delay that is passed to the three calls below, so all four animations
    // start together.
    ViewPropertyAnimator congratsAnimator = currentBinding.ivCongrats.animate().scaleX(1.0F).scaleY(1.0F)
      .setInterpolator(new OvershootInterpolator()).setDuration(500L).setStartDelay(500L);
    Intrinsics.checkExpressionValueIsNotNull(congratsAnimator, "binding.ivCongrats.anima…REVEAL_DURATION.toLong())");
    congratsAnimator.start();
    fadeInCacheLayout(500);
    animateDuration(500);
    animateCalories(500);
  }
  
  /**
   * Shows the rate name for a seek bar progress and reports the matching id to the host; it
   * returns early while rateNames has not been loaded in onCreate.
   */
  private final void updateRate(int progress)
  {
    String[] names = this.rateNames;
    if (names == null) {
      return;
    }
    FinishWorkoutBindingBase currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // the seek bar range is split evenly between the rate names
    int index = Math.min(progress / (currentBinding.seekBar.getMax() / names.length), names.length - 1);
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    currentBinding.tvSelectedName.setText(names[index]);
    int[] ids = this.rateIds;
    if (ids != null)
    {
      // rateIds needs an entry for every index that rateNames can produce.
      int rateId = ids[index];
      ActiveWorkoutActivity workoutActivity = this.activity;
      if (workoutActivity != null) {
        workoutActivity.onWorkoutRateSelected(rateId);
      }
    }
  }

  /**
   * Called by CongratsPresenter once the program has loaded; the title becomes the program title
   * and the workout title joined by a comma, and String.format writes a missing workout title as
   * null.
   */
  @Override
  public void showProgram(Program program)
  {
    Intrinsics.checkParameterIsNotNull(program, "program");
    FinishWorkoutBindingBase currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TextView titleView = currentBinding.tvProgramName;
    Object programTitle = program.getTitle();
    String workoutTitle = null;
    WorkoutViewModel viewModel = this.workoutViewModel;
    if (viewModel != null) {
      Workout workout = viewModel.getWorkout();
      if (workout != null) {
        workoutTitle = workout.getTitle();
      }
    }
    titleView.setText(String.format("%s, %s", programTitle, workoutTitle));
  }
  
  /**
   * Returns the injected saver and throws an uninitialized-property error if injection has not
   * happened yet.
   */
  public final ImageSaver getBitmapStoreWrapper()
  {
    ImageSaver imageSaver = this.bitmapStoreWrapper;
    if (imageSaver == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bitmapStoreWrapper");
    }
    return imageSaver;
  }
  
  public final CongratsPresenter getPresenter()
  {
    CongratsPresenter congratsPresenter = this.presenter;
    if (congratsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    return congratsPresenter;
  }

  /**
   * Empties viewCache; onDestroy calls it.
   */
  @Override
  public void clearViews()
  {
    this.viewCache.clear();
  }
  
  /**
   * Hands the injected presenter to BaseFragment, so getPresenter must already find it set when
   * this is called.
   */
  @Override
  protected BasePresenter<?> createPresenter()
  {
      return getPresenter();
  }


  @Override
  protected void initViews()
  {
    // Fills the injected fields through the app's view-model component.
    App.Companion.getInstance().getViewModelComponent().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The host must be an ActiveWorkoutActivity, or this cast throws a ClassCastException.
    this.activity = ((ActiveWorkoutActivity)getActivity());
    Bundle arguments = getArguments();
    // The key must match the one Factory.newInstance writes.
    this.workoutViewModel = arguments != null ? (WorkoutViewModel)arguments.getParcelable("currentWorkoutViewModel") : null;
    // Both arrays are loaded before the view exists, so the updateRate call in onViewCreated can
    // use them.
    this.rateNames = getResources().getStringArray(R.array.workout_rate_names);
    this.rateIds = getResources().getIntArray(R.array.workout_rate_ids);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // The only place binding is assigned; every later access depends on this having run first.
    FinishWorkoutBindingBase inflated = FinishWorkoutBindingBase.inflate(inflater);
    Intrinsics.checkExpressionValueIsNotNull(inflated, "inflate(inflater)");
    this.binding = inflated;
    FinishWorkoutBindingBase currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    View root = currentBinding.getRoot();
    Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
    return root;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    clearViews();
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared before super so late callbacks skip the activity; the pending save is disposed so
    // its success step cannot run after the view is gone.
    this.activity = null;
    Disposable currentDisposable = this.disposable;
    if (currentDisposable != null) {
      currentDisposable.dispose();
    }
    super.onDestroyView();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FinishWorkoutBindingBase viewBinding = this.binding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    WorkoutViewModel viewModel = this.workoutViewModel;
    if (viewModel != null)
    {
      // A single workout colour fills both backgrounds and the share button's text.
      int color = viewModel.getColor();
      viewBinding.rootContainer.setBackgroundColor(color);
      viewBinding.cacheLayout.setBackgroundColor(color);
      viewBinding.shareButton.setTextColor(color);
    }
    // Clicking the completed container saves through the host with the selected rate name; it does
    // not share.
    viewBinding.completedContainer.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View v)
      {
        onShareClicked();
      }
    });
    viewBinding.layoutButtonImaged.textView.setText(R.string.save_and_continue);
    FragmentActivity hostActivity = getActivity();
    if (hostActivity != null) {
      viewBinding.layoutButtonImaged.textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorWhite));
    }
    AppCompatTextView buttonLabel = viewBinding.layoutButtonImaged.textView;
    ColorHeightFormatter formatter = ColorHeightFormatter.instance;

    FragmentActivity requiredActivity = requireActivity();
    Intrinsics.checkExpressionValueIsNotNull(requiredActivity, "requireActivity()");
    // Puts a white-tinted next icon at the end of the button label.
    buttonLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, formatter.tintDrawableWithColorRes(requiredActivity, R.drawable.ic_next, R.color.colorWhite), null);
    // Shares a snapshot of cacheLayout exactly as it is drawn at the moment of the click.
    viewBinding.shareButton.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View v)
      {
          FinishWorkoutBindingBase clickBinding = binding;
          if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
          }
          LinearLayout layout = clickBinding.cacheLayout;
          Intrinsics.checkExpressionValueIsNotNull(layout, "binding.cacheLayout");
          shareBitmap(ViewKt.drawToBitmap(layout, Bitmap.Config.ARGB_8888));
      }
    });
    // Every progress change, whether from the user or from code, updates the rate name and the
    // reported id.
    viewBinding.seekBar.setOnSeekBarChangeListener(new ExtendedSeekBarListener(){

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
            updateRate(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar)
        {
            ExtendedSeekBarListener.DefaultImpls.onStartTrackingTouch(this, bar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar)
        {
            ExtendedSeekBarListener.DefaultImpls.onStopTrackingTouch(this, bar);
        }
    });
    startRevealAnimation();
    viewBinding = this.binding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // The rate starts in the middle of the range; updateRate is also called directly, so the name
    // and id are set even if setProgress reports no change.
    int middle = viewBinding.seekBar.getMax() / 2;
    viewBinding = this.binding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    viewBinding.seekBar.setProgress(middle);
    updateRate(middle);
    CongratsPresenter congratsPresenter = getPresenter();
    WorkoutViewModel currentViewModel = this.workoutViewModel;
    // The presenter needs the view model, so a missing argument stops here with a
    // NullPointerException.
    if (currentViewModel == null) {
      Intrinsics.throwNpe();
    }
    // The view model is set before attachView because attachView loads the program from the
    // workout's program id, and trackWorkout reads it as well.
    congratsPresenter.setWorkoutViewModel(currentViewModel);
    congratsPresenter.attachView(this);
    congratsPresenter.trackWorkout();
  }

  public static final class Factory{
      private Factory()
      {
      }
      /**
       * The name ActiveWorkoutActivity opens the congrats screen by.
       */
      public final CongratsFragment create(WorkoutViewModel workoutViewModel)
      {
        return newInstance(workoutViewModel);
      }

      /**
       * Stores the non-null view model in the arguments under the key onCreate reads, so it is
       * still there when the fragment is re-created.
       */
      public final CongratsFragment newInstance(WorkoutViewModel workoutViewModel)
      {
          Intrinsics.checkParameterIsNotNull(workoutViewModel, "workoutViewModel");
          Bundle arguments = new Bundle();
          arguments.putParcelable("currentWorkoutViewModel", workoutViewModel);
          CongratsFragment fragment = new CongratsFragment();
          fragment.setArguments(arguments);
          return fragment;
      }
  }
}
