package app.drain;

import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.util.ObservableQueueDrain;

public final class DrainHelper {

    /**
     * Returns true once the drain must stop, after the queue and subscriber have been dealt with.
     * A true qd.cancelled() wins over every other state and always clears the queue first.
     */
    public static <T, U> boolean checkTerminated(boolean _d, boolean _empty, Observer<?> _s, boolean _delayError, SimpleQueue<?> _q, Disposable _dispose, ObservableQueueDrain<T, U> _qd) {
        if (_qd.cancelled()) {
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
                    Throwable e = _qd.error();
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
                Throwable e = _qd.error();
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

    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        // a negative hint asks for a queue that grows as needed
        if (capacityHint < 0) {
            return new SpscLinkedArrayQueue<T>(-capacityHint);
        }
        return new SpscArrayQueue<T>(capacityHint);
    }

    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> a,
                                        boolean delayError, Disposable dispose, ObservableQueueDrain<T, U> qd) {

        // missed is passed negated to qd.leave, and the outer loop ends only when qd.leave returns 0.
        int missed = 1;

        for (;;) {
            if (checkTerminated(qd.done(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }

            for (;;) {
                // qd.done() is read before poll, so a true flag paired with an empty poll ends the
                // drain.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }

                if (empty) {
                    // Any nonzero result becomes the new missed value and draining starts over.
                    missed = qd.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }

                qd.accept(a, v);
            }
        }
    }
}
