package lib.shared.billing.connection;

import io.reactivex.Flowable;

/**
 * A source that is usable only while connected: connect() opens the connection, emits the
 * connected value, and closes it when the subscription is disposed.
 */
public interface Connectable<T> {

    Flowable<T> connect();
}
