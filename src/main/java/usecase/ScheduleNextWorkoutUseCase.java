/*
 * Schedules the daily workout reminder push. The caller sets a WorkoutScheduleRequest, and
 * building the Completable formats the planned moment's time of day and passes it to the push
 * repository. The workout id is only logged.
 */
package usecase;

import app.push2.PushRepository;
import app.rx.observer.BaseCompletableUseCase;

import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import model.WorkoutScheduleRequest;

import timber.log.Timber;

/**
 * Sets the workout reminder push to the chosen time of day: the planned moment goes to the
 * backend as its local "HH:mm".
 */
public final class ScheduleNextWorkoutUseCase extends BaseCompletableUseCase {
    private final PushRepository schedulingRepository;
    private WorkoutScheduleRequest request;

    public ScheduleNextWorkoutUseCase(final PushRepository schedulingRepository) {
        Intrinsics.checkNotNullParameter(schedulingRepository, "schedulingRepository");
        this.schedulingRepository = schedulingRepository;
    }

    @Override
    protected io.reactivex.Completable buildUseCaseCompletable() {
        WorkoutScheduleRequest request = this.request;
        // Throws if setRequest was not called before building.
        Intrinsics.checkNotNull(request);
        // The format uses the device's default time zone and drops the date. For example, a
        // planned moment at 7:05 pm local time becomes "19:05"; Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(request.getPlannedMillis());
        Timber.d("workout %s reminder at %s", request.getWorkoutId(), time);
        return schedulingRepository.scheduleDailyPush(new ScheduleDailyPushRequest(time));
    }

    public final void setRequest(final WorkoutScheduleRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }
}
