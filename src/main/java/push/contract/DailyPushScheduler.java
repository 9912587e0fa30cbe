package push.contract;

/**
 * Contract for scheduling the daily push, with the outcome reported as a b_2.
 */
public interface DailyPushScheduler {

    io.reactivex.b_2 schedule();
}
