/*
 * Shows the screen that ends the demo. onCreate injects FinishDemoWorkoutPresenter, binds this
 * activity as its WorkoutView, hands it the workout from the intent, and then asks it to finish
 * the demo, track it and show the workout. showWorkout and showDemoFinished are the WorkoutView
 * callbacks: the first fills the ready text and the second closes with a result.
 */
package com.jalvivo.bettermen.presentation.view.workouts.demo.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import app.workout.demo.FinishDemoWorkoutPresenter;
import app.workout.demo.WorkoutView;
import app.workout2.Workout;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;
import workout.WorkoutViewModel;

/**
 * Closes the demo workout: marks the demo as passed, tracks it, and on close returns RESULT_OK
 * to the screen that opened the demo.
 */
public final class DemoFinishActivity extends BaseActivity implements WorkoutView {
    public static final Companion Companion = new Companion();
    private static final String WORKOUT_VIEW_MODEL = "workoutViewModel";

    public FinishDemoWorkoutPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_demo);
        // Fills presenter, which is used below.
        App.Companion.getInstance().getViewModelComponent().inject(this);
        findViewById(R.id.icClose).setOnClickListener(view -> presenter.showDemoFinished());

        // The view is bound first, so any view callback made during the calls below finds this
        // activity.
        presenter.bindView(this);
        // The workout is set before the finish, tracking and show calls, which act on it.
        presenter.setupWorkoutData((WorkoutViewModel) getIntent().getParcelableExtra(WORKOUT_VIEW_MODEL));
        presenter.finishDemoWorkout();
        presenter.trackWorkoutFinished();
        presenter.showWorkout();
    }

    @Override
    public FinishDemoWorkoutPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Back takes the same presenter path as the close icon, instead of the default finish that
        // sets no result.
        presenter.showDemoFinished();
    }

    @Override
    public void showDemoFinished() {
        // RESULT_OK reaches the screen that opened the demo because DemoWorkoutActivity forwarded
        // its result target here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showWorkout(Workout workout) {
        ((TextView) findViewById(R.id.tvYouReady)).setText(getString(R.string.demo_finish_ready, workout.getTitle()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * DemoWorkoutActivity builds its finish intent here; the extra key is the one onCreate
         * reads.
         */
        public final Intent createIntent(Context context, WorkoutViewModel workoutViewModel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
            Intent intent = new Intent(context, DemoFinishActivity.class);
            intent.putExtra(WORKOUT_VIEW_MODEL, workoutViewModel);
            return intent;
        }
    }
}
