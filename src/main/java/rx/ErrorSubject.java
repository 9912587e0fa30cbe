package rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A hot stream of values posted with onNext. Only the values posted after a subscriber joins reach
 * it, and the stream itself never ends with an error, whatever the values are.
 */
public final class ErrorSubject<T> {
    private final PublishSubject<T> subject;

    private ErrorSubject(PublishSubject<T> subject) {
        this.subject = subject;
    }

    public static <T> ErrorSubject<T> create() {
        return new ErrorSubject<>(PublishSubject.<T>create());
    }

    public final void onNext(T value) {
        subject.onNext(value);
    }

    public final Observable<T> share() {
        return subject.share();
    }
}
