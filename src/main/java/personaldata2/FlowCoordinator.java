package personaldata2;

import app.model.state.Outcome;

import io.reactivex.Observable;

/**
 * Runs the "remove personal data" flow between its dialogs and carries the flow's errors as a
 * stream.
 */
public interface FlowCoordinator
{
    Observable<Throwable> getErrors();

    void start();

    void restart();

    void handleUserData(final Outcome p0);

    void handleError(final Throwable p0);

    void onUserDataRemoved();

    void finish();

    void close();
}
