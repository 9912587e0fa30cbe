/*
 * Measures a workout by combining an in-memory start timestamp with a value stored in
 * AppPreferences. start records the clock time and clears the stored value. stop writes the
 * elapsed millis to preferences. pause sets the start to now minus that stored value, so counting
 * goes on from the stored elapsed time. getDuration formats the running or stored time as hh:mm:ss
 * and then clears both. A startTime at or below zero means the timer is not running.
 */
package app.timer;

import app.common.DateUtils;
import app.prefs.AppPreferences;
import app.ui.util.Clock;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CountTimerImpl implements CountTimer {
    private final AppPreferences preferences;
    /**
     * Supplies nowMillis for every measurement.
     */
    private final Clock timeProvider;
    private String startedAt;
    /**
     * The clock millis when counting began. It is -1 before the first start and 0 after stop or
     * getDuration; only a positive value counts as running.
     */
    private long startTime;

    public CountTimerImpl(AppPreferences preferences, Clock timeProvider) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.preferences = preferences;
        this.timeProvider = timeProvider;
        // -1 marks a timer that has never started, so getTime falls back to preferences.
        this.startTime = -1;
        String string = "";
        this.startedAt = string;
    }

    @Override
    public String getDuration() {
        String string;
        // Elapsed millis of a running workout, or the duration persisted by stop(). Both stored
        // values are cleared afterwards, so a second call no longer measures the same workout.
        long workoutTime = this.startTime > 0L
                ? this.timeProvider.nowMillis() - this.startTime
                : this.getTime();
        this.startTime = 0;
        this.preferences.setWorkoutStartedTime(-1);
        StringCompanionObject formatter = StringCompanionObject.INSTANCE;
        string = "%02d:%02d:%02d";
        Object[] args = new Object[3];

        // Example: 3,725,000 ms gives 1 hour, 62 total minutes modulo 60 giving 2, and 3725 total
        // seconds modulo 60 giving 5, so the result is "01:02:05". Hours do not wrap, so 25 hours
        // prints as 25.
        long hours = workoutTime / 3600000;// hours
        args[0] = hours;
        long totalMinutes = workoutTime / 60000;
        long minutesPerHour = 60;
        long minutes = totalMinutes % minutesPerHour; // minutes
        args[1] = minutes;
        long totalSeconds = workoutTime / 1000;
        long seconds = totalSeconds % 60;//seconds
        args[2] = seconds;
        String s = String.format(string, Arrays.copyOf(args, args.length));

        Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
        return s;
    }

    /**
     * Returns the date-time at the moment of the call, not the moment stop ran.
     */
    @Override
    public String getFinishedAt() {
        return DateUtils.INSTANCE.currentDateTime();
    }

    @Override
    public String getStartedAt() {
        return this.startedAt;
    }

    /**
     * While running, this returns the start timestamp. Otherwise it returns the stored value: the
     * elapsed millis after stop, or -1 after start or getDuration.
     */
    @Override
    public long getTime() {
        long result = this.startTime;
        // With no in-memory start, fall back to the persisted value.
        if(result <= 0L) {
            result = this.preferences.getWorkoutStartedTime();
        }
        return result;
    }

    /**
     * Example: stop after 90,000 ms stores 90000; a pause call at clock 1,000,000 sets startTime
     * to 910,000, so getDuration at 1,030,000 measures 120,000 ms, which formats as "00:02:00".
     */
    @Override
    public void pause() {
        this.startTime = (this.timeProvider.nowMillis() - this.preferences.getWorkoutStartedTime());
    }

    @Override
    public void start() {
        // The stored elapsed time is cleared first, so a new run does not inherit the previous
        // one.
        this.startTime = 0L;
        this.preferences.setWorkoutStartedTime(-1L);
        this.startTime = this.timeProvider.nowMillis();
        // Only start sets startedAt; before the first start it stays an empty string.
        this.startedAt = DateUtils.INSTANCE.currentDateTime();
    }

    @Override
    public void stop() {
        // Only a running timer stores its duration; a second stop leaves the stored value
        // untouched.
        if(this.startTime > 0L) {
            long duration = this.timeProvider.nowMillis() - this.startTime;
            this.preferences.setWorkoutStartedTime(duration);
            this.startTime = 0;
        }
    }
}
