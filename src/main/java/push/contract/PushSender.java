package push.contract;

/**
 * Contract for sending a push, with the outcome reported as a b_2.
 */
public interface PushSender {

    io.reactivex.b_2 send();
}
