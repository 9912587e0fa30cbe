package push.contract;

/**
 * Contract for scheduling the daily push, with the outcome reported as a Completable.
 */
public interface DailyPushScheduler {

    io.reactivex.Completable schedule();
}
