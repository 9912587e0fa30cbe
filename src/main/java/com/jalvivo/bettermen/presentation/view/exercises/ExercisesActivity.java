/*
 * Lists the exercises of a workout received as a Parcelable extra and lets the user start it, with
 * ExercisesPresenter driving the screen through ExercisesView callbacks. onCreate binds the
 * layout, postpones the shared-element enter transition, injects and binds the presenter and hands
 * it the workout. It then attaches a transition listener whose end or cancel loads the workout
 * name and the exercises. Starting a workout asks the presenter to check the subscription, which
 * leads to either the countdown screen or the paywall, and a successful paywall result also opens
 * the countdown. The binding is cleared in onDestroy, so every view callback checks it for null
 * first.
 */
package com.jalvivo.bettermen.presentation.view.exercises;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BasePresenter;
import app.databinding.ListScreenBinding;
import app.exercise.ExerciseVM;
import app.exercise.ExercisesContainer;
import app.exercise.video.ExerciseDescriptionDialog;
import app.ui.util.ViewExtensionsKt;
import errordialogs.LostConnectionDialogFragment;
import exercise.ExerciseListAdapter;
import exercises.ExercisesPresenter;
import exercises.ExercisesView;
import listeners.ExtendedTransitionListener;
import listeners.ValueConsumer;
import ui.base.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import workout.WorkoutViewModel;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.countdown.CountdownActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExercisesActivity extends BaseActivity implements ExercisesView {

  /**
   * Builds this screen's intent, putting the workout under the key that onCreate requires.
   */
  public static final IntentFactory Companion = new IntentFactory(null);
  public ExercisesPresenter presenter;

  public Map<Integer, View> viewCache;
  /**
   * Non-null only between onCreate and onDestroy.
   */
  private ListScreenBinding binding;
  /**
   * A single adapter serves the activity's whole lifetime and is detached from the recycler in
   * onDestroy.
   */
  private final ExerciseListAdapter adapter = new ExerciseListAdapter();

  public ExercisesActivity() {
    super();
    viewCache = new LinkedHashMap<>();
  }

  /**
   * Bound to the back button; it reports to the presenter through onWorkoutStarted instead of
   * closing the screen directly.
   */
  private static final void onCloseClicked(ExercisesActivity this_ExercisesActivity, View it) {
    this_ExercisesActivity.getExercisesPresenter().onWorkoutStarted();
  }

  private static final void onRetryClicked(ExercisesActivity this_ExercisesActivity, View it) {
    this_ExercisesActivity.getExercisesPresenter().loadExercises();
  }

  /**
   * Does not open the countdown itself; the presenter answers with showPremiumContent or
   * showPaywall.
   */
  private final void startWorkout() {
    getExercisesPresenter().validateSubscription();
  }

  private final void setupViews() {
    ListScreenBinding listScreenBinding = this.binding;
    if (listScreenBinding != null) {
      ExercisesActivity this_ExercisesActivity = this;
      listScreenBinding.btnStartWorkout.setOnClickListener((v) -> { onStartWorkoutClicked(this_ExercisesActivity, v); });
      listScreenBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
      listScreenBinding.recycler.setAdapter(this.adapter);

      this.adapter.setItemClickListener(new ValueConsumer<ExerciseVM>() {
        @Override
        public void accept(ExerciseVM t) {
          ExercisesActivity.this.getExercisesPresenter().onExerciseClicked(t);
        }
      });

      // This listener runs at the first draw after setup. Each listener removes itself after one
      // pass, so showExercises registers a fresh one when items arrive.
      listScreenBinding.recycler.getViewTreeObserver().addOnPreDrawListener(new ChildFadeInListener(listScreenBinding));
    }
  }

  private static final void onStartWorkoutClicked(ExercisesActivity this_ExercisesActivity, View it) {
    this_ExercisesActivity.startWorkout();
  }

  private final void openCountdown() {
    // The workout view model is read back from the presenter, which received it in onCreate.
    Intent intent = CountdownActivity.Companion.createIntent(this, getExercisesPresenter().getWorkoutViewModel());
    // NO_HISTORY keeps the countdown out of the back stack once the user leaves it, and
    // FORWARD_RESULT makes the countdown reply to whichever activity started this one for a
    // result.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    startActivity(intent);
    // This screen closes right away, so going back from the countdown does not return to the list.
    finish();
  }

  @SuppressLint("NewApi")
  private final void addTransitionListener() {
    // Loading waits for the shared-element enter transition and runs on cancel as well as on end,
    // so the list is filled even if the transition never completes. SuppressLint covers this
    // window transition API.
    getWindow().getSharedElementEnterTransition().addListener(new ExtendedTransitionListener() {
        @Override
        public void onTransitionCancel(Transition transition) {
          ExercisesActivity.this.getExercisesPresenter().updateWorkoutName();
          ExercisesActivity.this.getExercisesPresenter().loadExercises();
        }

        @Override
        public void onTransitionEnd(Transition transition) {
          ExercisesActivity.this.getExercisesPresenter().updateWorkoutName();
          ExercisesActivity.this.getExercisesPresenter().loadExercises();
        }

        @Override
        public void onTransitionPause(Transition transition) { ExtendedTransitionListener.Defaults.onTransitionPause(this, transition); }

        @Override
        public void onTransitionResume(Transition transition) { ExtendedTransitionListener.Defaults.onTransitionResume(this, transition); }

        @Override
        public void onTransitionStart(Transition transition) {
        }
      }
    );
  }

  @Override
  public void showExerciseDetails(ExerciseVM exerciseVM) {
    // The dialog takes the program name and the workout title from the bound view
    // model.
    ExerciseDescriptionDialog dialog = ExerciseDescriptionDialog.Companion.newInstance(exerciseVM, getExercisesPresenter().getWorkoutViewModel().getProgramName(), getExercisesPresenter().getWorkoutViewModel().getWorkout().getTitle());
    dialog.show(getSupportFragmentManager(), "DialogExerciseDescriptionTag");
  }

  /**
   * ProgressView's unknown-error state (see ErrorPresenter).
   */
  @Override
  public void showProgress() {
    showError();
  }

  public void showError() {
    ListScreenBinding listScreenBinding = this.binding;
    if (listScreenBinding != null) {
      // The error view takes the place of the list and the start button; showExercises reverses
      // all three.
      ViewExtensionsKt.setGone(listScreenBinding.recycler);
      ViewExtensionsKt.setGone(listScreenBinding.btnStartWorkout);
      ViewExtensionsKt.setVisible(listScreenBinding.unknownError.unknownError);
    }
  }

  public final ExercisesPresenter getExercisesPresenter() {
    ExercisesPresenter _notNull = this.presenter;
    return _notNull != null ? _notNull : null;
  }

  @Override
  public void showPremiumContent() {
    openCountdown();
    finish();
  }

  @Override
  public void showExercises(ExercisesContainer exercisesContainer) {
    // Visibility is reset first, so a retry after an error shows the list again.
    ListScreenBinding listScreenBinding = this.binding;
    if (listScreenBinding != null) {
      ViewExtensionsKt.setVisible(listScreenBinding.recycler);
      ViewExtensionsKt.setVisible(listScreenBinding.btnStartWorkout);
      ViewExtensionsKt.setGone(listScreenBinding.unknownError.unknownError);
    }
    this.adapter.setExerciseMetaInfo(exercisesContainer.getExercisesMetaInfo());
    this.adapter.setExerciseList(exercisesContainer.getExerciseList());
    if (listScreenBinding != null) {
      // Registered after the items are set, so its single pre-draw sees the loaded children.
      listScreenBinding.recycler.getViewTreeObserver().addOnPreDrawListener(new ChildFadeInListener(listScreenBinding));
    }
  }

  @Override
  public void showWorkoutName(String workoutTitle) {
    // The title goes into emptyStateText; nothing happens once the binding is gone.
    ListScreenBinding listScreenBinding = this.binding;
    TextView textView;
    if (listScreenBinding != null) {
      textView = listScreenBinding.emptyStateText;
    } else {
      textView = null;
    }
    if (textView != null) {
      textView.setText(workoutTitle);
    }
  }

  @Override
  public void showPaywall() {
    // Request code 201 is the one matched in onActivityResult.
    startActivityForResult(SubscriptionActivity.companion.createIntent(this, "programs"), 201);
  }

  @Override
  public void showWorkoutStarted() {
    // Leaves the screen the same way the system back key does.
    onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Either request code with RESULT_OK opens the countdown; any other result leaves the list as
    // it is.
    if ((requestCode == 201 || requestCode == 202) && resultCode == RESULT_OK) {
      openCountdown();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (ListScreenBinding) DataBindingUtil.setContentView(this, com.jalvivo.bettermen.R.layout.activity_exercises);
    // Postponed so that the enter transition begins only once the presenter is bound and the
    // listener below is attached.
    androidx.core.app.ActivityCompat.postponeEnterTransition(this);
    App.Companion.getInstance().getViewModelComponent().inject(this);
    setupViews();
    getExercisesPresenter().bindView(this);
    // A missing workout extra throws IllegalArgumentException, so this screen must be started with
    // an intent from createIntent.
    Parcelable parcelableExtra = getIntent().getParcelableExtra("currentWorkoutViewModel");
    if (parcelableExtra == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    WorkoutViewModel workoutViewModel = (WorkoutViewModel) parcelableExtra;
    getExercisesPresenter().bindWorkoutViewModel(workoutViewModel);
    getExercisesPresenter().initialize();
    addTransitionListener();
    // Started after addTransitionListener, so the listener cannot miss the transition's end.
    androidx.core.app.ActivityCompat.startPostponedEnterTransition(this);
    ListScreenBinding listScreenBinding = this.binding;
    if (listScreenBinding != null) {
      ExercisesActivity this_ExercisesActivity = this;
      listScreenBinding.backButton.setOnClickListener((v) -> { onCloseClicked(this_ExercisesActivity, v); });
      listScreenBinding.unknownError.retryButton.setOnClickListener((v) -> { onRetryClicked(this_ExercisesActivity, v); });
    }
  }

  @Override
  protected void onDestroy() {
    ListScreenBinding listScreenBinding = this.binding;
    RecyclerView recyclerView = listScreenBinding != null ? listScreenBinding.recycler : null;
    if (recyclerView != null) {
      // Detaching the adapter lets the recycler drop its views, and clearing the binding turns any
      // later presenter callbacks into no-ops.
      recyclerView.setAdapter(null);
    }
    this.binding = null;
    super.onDestroy();
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return getExercisesPresenter();
  }

  /**
   * ProgressView's lost-connection state (see ErrorPresenter).
   */
  @Override
  public void hideProgress() {
    showLostConnection();
  }

  public void showLostConnection() {
    // Each call shows a new dialog under the same tag.
    LostConnectionDialogFragment.Companion.create(true).show(getSupportFragmentManager(), "DialogFragmentTag");
  }

  public static final class IntentFactory {

    private IntentFactory() {
      super();
    }

    public IntentFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final Intent createIntent(Context context, WorkoutViewModel workoutViewModel) {
      Intent intent = new Intent(context, ExercisesActivity.class);
      Bundle bundle = new Bundle();
      // This is the key that onCreate reads and requires to be non-null.
      bundle.putParcelable("currentWorkoutViewModel", workoutViewModel);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
