/*
 * Sends a PushRequest for registration; the Completable signals only completion or error.
 */
package app.push;

public interface PushApi {
    io.reactivex.Completable register(PushRequest request);
}
