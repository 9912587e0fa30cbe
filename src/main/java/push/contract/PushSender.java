package push.contract;

/**
 * Contract for sending a push, with the outcome reported as a Completable.
 */
public interface PushSender {

    io.reactivex.Completable send();
}
