/*
 * Loads the exercises of the workout passed in the intent through ExercisesListUseCase, then shows
 * them one fragment at a time. The Next button advances and logs a tap event with the 1-based step
 * number. step indexes into exercises and starts at 0, while exercises stays null until the load
 * succeeds. An empty list, or Next on the last exercise, leads to finishDemo. Back logs a close
 * event and then runs the default back handling.
 */
package com.jalvivo.bettermen.presentation.view.workouts.demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.workouts.demo.finish.DemoFinishActivity;

import java.util.List;

import analytics.Analytics;
import app.analytics.events2.DemoCloseTapEvent;
import app.analytics.events2.DemoNextTapEvent;
import app.analytics.events2.DemoScreenViewEvent;
import app.domain.usecase.ExercisesListUseCase;
import app.rx.observer.LoggingSingleObserver;
import app.workout2.Exercise;
import app.workout3.ExercisesRequest;
import demo.DemoExerciseFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;
import workout.WorkoutViewModel;

/**
 * Walks through the demo workout's exercises one step at a time, each shown by
 * DemoExerciseFragment. After the last step it opens DemoFinishActivity and closes; the finish
 * screen's result goes straight to whoever opened the demo (FORWARD_RESULT).
 */
public final class DemoWorkoutActivity extends BaseActivity {
    public static final Companion INSTANCE = new Companion();
    // The same companion under the name the other screens use.
    public static final Companion Companion = INSTANCE;
    private static final String WORKOUT_VIEW_MODEL = "workoutViewModel";

    public ExercisesListUseCase getExercisesUseCase;
    public Analytics analytics;

    private WorkoutViewModel workoutViewModel;
    private List<Exercise> exercises;
    /**
     * A 0-based index that stays below exercises.size() whenever showStep runs: it is 0 only for a
     * non-empty list, and nextStep raises it only while step + 1 is in range.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_workout);
        // Fills getExercisesUseCase and analytics; both are used below.
        App.Companion.getInstance().getViewModelComponent().inject(this);
        workoutViewModel = (WorkoutViewModel) getIntent().getParcelableExtra(WORKOUT_VIEW_MODEL);
        // The workout is required. Launching without it throws here.
        Intrinsics.checkNotNull(workoutViewModel);
        analytics.logEvent2(new DemoScreenViewEvent(workoutViewModel.getProgramTitle()));
        findViewById(R.id.btnNext).setOnClickListener(view -> nextStep());

        // The request is set before execute, so the load is for this workout's id.
        getExercisesUseCase.setRequest(new ExercisesRequest(workoutViewModel.getWorkout().getId()));
        getExercisesUseCase.execute(new LoggingSingleObserver<List<Exercise>>() {
            @Override
            public void onSuccess(@NonNull List<Exercise> loaded) {
                super.onSuccess(loaded);
                exercises = loaded;
                showStep();
            }
        });
    }

    private void showStep() {
        // With no exercises the demo goes straight to the finish screen, since exercises.get(0)
        // would have nothing to return.
        if (exercises.isEmpty()) {
            finishDemo();
            return;
        }
        // commitAllowingStateLoss lets the swap happen even if the load returns after the state
        // was saved. replace without a back stack entry means Back leaves the demo rather than
        // stepping to the previous exercise.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, DemoExerciseFragment.Companion.newInstance(exercises.get(step)))
                .commitAllowingStateLoss();
    }

    /**
     * Ignored until the exercises have loaded.
     */
    private void nextStep() {
        if (exercises == null) {
            return;
        }
        // This is logged before step advances, so the label is the exercise being left: tapping
        // Next on the first exercise logs "1".
        analytics.logEvent2(new DemoNextTapEvent(workoutViewModel.getProgramTitle(), String.valueOf(step + 1)));
        // With 4 exercises, Next at steps 0 to 2 advances. At step 3, 3 + 1 is not below 4, so the
        // demo finishes.
        if (step + 1 < exercises.size()) {
            step++;
            showStep();
        } else {
            finishDemo();
        }
    }

    private void finishDemo() {
        Intent intent = DemoFinishActivity.Companion.createIntent(this, workoutViewModel);
        // This screen finishes right away, so the flag passes its result target on to
        // DemoFinishActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Leaving early closes the demo without a result, so it is not marked as passed.
     */
    @Override
    public void onBackPressed() {
        // Pressed before the exercises load, this logs "1", because step is still 0.
        // workoutViewModel was checked non-null in onCreate.
        analytics.logEvent2(new DemoCloseTapEvent(workoutViewModel.getProgramTitle(), String.valueOf(step + 1)));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        getExercisesUseCase.dispose();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both arguments are checked here, so a null workout fails at the caller instead of in
         * onCreate.
         */
        public final Intent createIntent(Context context, WorkoutViewModel workoutViewModel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
            Intent intent = new Intent(context, DemoWorkoutActivity.class);
            intent.putExtra(WORKOUT_VIEW_MODEL, workoutViewModel);
            return intent;
        }
    }
}
