package app.drain;

import buffer.BoundedQueue;
import buffer.GrowableQueue;
import io.reactivex.v_2;
import kl.Disposable;
import queue.BaseQueue;
import queue.PollableQueue;

public final class DrainHelper {

    /**
     * Returns true once the drain must stop, after the queue and subscriber have been dealt with.
     * A true qd.f() wins over every other state and always clears the queue first.
     */
    public static <T, U> boolean checkTerminated(boolean _d, boolean _empty, v_2<?> _s, boolean _delayError, BaseQueue<?> _q, Disposable _dispose, Analytics<T, U> _qd) {
        if (_qd.f()) {
            _q.clear();
            _dispose.dispose();
            return true;
        }

        if (_d) {
            // With delayed errors, nothing terminates until the queue is empty, so every queued
            // item is delivered before the error or completion signal.
            if (_delayError) {
                if (_empty) {
                    if (_dispose != null) {
                        _dispose.dispose();
                    }
                    Throwable e = _qd.d();
                    if (e != null) {
                        _s.onError(e);
                    } else {
                        _s.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delay, a stored error is signalled at once and any still-queued items
                // are dropped by the clear.
                Throwable e = _qd.d();
                if (e != null) {
                    _q.clear();
                    if (_dispose != null) {
                        _dispose.dispose();
                    }
                    _s.onError(e);
                    return true;
                } else
                if (_empty) {
                    if (_dispose != null) {
                        _dispose.dispose();
                    }
                    _s.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    public static <T> BaseQueue<T> createQueue(int capacityHint) {
        // a negative hint asks for a queue that grows as needed
        if (capacityHint < 0) {
            return new GrowableQueue<T>(-capacityHint);
        }
        return new BoundedQueue<T>(capacityHint);
    }

    public static <T, U> void drainLoop(PollableQueue<T> q, v_2<? super U> a,
                                        boolean delayError, Disposable dispose, Analytics<T, U> qd) {

        // missed is passed negated to qd.h, and the outer loop ends only when qd.h returns 0.
        int missed = 1;

        for (;;) {
            if (checkTerminated(qd.e(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }

            for (;;) {
                // qd.e() is read before poll, so a true flag paired with an empty poll ends the
                // drain.
                boolean d = qd.e();
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }

                if (empty) {
                    // Any nonzero result becomes the new missed value and draining starts over.
                    missed = qd.h(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }

                qd.g(a, v);
            }
        }
    }
}
