/*
 * Shows a three-second countdown in a text switcher, driven by an Rx interval observed on the
 * main-thread scheduler. On the final tick it passes the workout from its own intent on to
 * ActiveWorkoutActivity. The companion's intent and onTick use the same extra key, and onDestroy
 * disposes the interval so that no tick arrives after the screen is gone.
 */
package com.jalvivo.bettermen.presentation.view.workouts.active.countdown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity;

import java.util.concurrent.TimeUnit;

import app.common.RxSchedulers;
import app.databinding.TimeSwitcherBinding;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseActivity;
import workout.WorkoutViewModel;

/**
 * Counts 3, 2, 1 before the workout, then opens ActiveWorkoutActivity with the same workout and
 * closes. The workout's result goes straight to whoever opened the countdown (FORWARD_RESULT).
 */
public final class CountdownActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private static final String CURRENT_WORKOUT_VIEW_MODEL = "currentWorkoutViewModel";
    private static final int COUNTDOWN_SECONDS = 3;
    private TimeSwitcherBinding binding;
    private Disposable countdown;
    /**
     * Starts at 3 and drops by one each tick; the switcher shows it only while it stays above 0.
     */
    private int secondsLeft = COUNTDOWN_SECONDS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TimeSwitcherBinding) DataBindingUtil.setContentView(this, com.jalvivo.bettermen.R.layout.activity_countdown);
        // The factory makes each centered 96sp text view that the switcher swaps between.
        binding.timeSwitcher.setFactory(() -> {
            TextView text = new TextView(this);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(96);
            return text;
        });
        // The first number shows at once, because the interval's first tick only arrives a second
        // later.
        binding.timeSwitcher.setText(String.valueOf(secondsLeft));
        // One tick a second; the last tick starts the workout.
        countdown = Flowable.interval(1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS)
                .observeOn(RxSchedulers.INSTANCE.mainThreadScheduler())
                .subscribe(tick -> onTick());
    }

    private void onTick() {
        // Trace: tick one takes secondsLeft from 3 to 2 and tick two takes it to 1, each shown.
        // Tick three takes it to 0 and starts the workout, and take(3) ends the interval there.
        secondsLeft--;
        if (secondsLeft > 0) {
            binding.timeSwitcher.setText(String.valueOf(secondsLeft));
            return;
        }
        Intent intent = ActiveWorkoutActivity.Companion.create(this, (WorkoutViewModel) getIntent().getParcelableExtra(CURRENT_WORKOUT_VIEW_MODEL));
        // This screen finishes at once, so the flag hands its own result target on to the workout
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            // It is disposed before binding is cleared, so no later tick can reach onTick with a
            // null binding.
            countdown.dispose();
        }
        binding = null;
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The key must match the one read when the countdown ends.
         */
        public final Intent createIntent(Context context, WorkoutViewModel workoutViewModel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
            Intent intent = new Intent(context, CountdownActivity.class);
            intent.putExtra(CURRENT_WORKOUT_VIEW_MODEL, workoutViewModel);
            return intent;
        }
    }
}
