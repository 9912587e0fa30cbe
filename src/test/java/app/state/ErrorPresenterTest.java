/*
 * Constructing an ErrorPresenter is all it takes to pick the state shown; Screen records which
 * ProgressView method was called.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import app.base.ProgressView;
import java.io.IOException;
import java.net.UnknownHostException;
import org.junit.Test;

/** No host shows the lost-connection state (hideProgress), any other error the unknown-error state. */
public class ErrorPresenterTest {
    private static final class Screen implements ProgressView {
        /**
         * Each call appends one word, so the string shows both which method ran and how many
         * times.
         */
        String shown = "";

        @Override public void showProgress() { shown += "unknown "; }
        @Override public void hideProgress() { shown += "connection "; }
    }

    @Test public void unknownHostShowsTheConnectionErrorOnly() {
        Screen screen = new Screen();
        new ErrorPresenter<>(screen, new UnknownHostException("api"));
        // Only hideProgress ran, and only once.
        assertEquals("connection ", screen.shown);
    }

    @Test public void otherErrorsShowTheUnknownErrorOnly() {
        Screen screen = new Screen();
        new ErrorPresenter<>(screen, new IOException("reset"));
        assertEquals("unknown ", screen.shown);
    }

    @Test public void aMissingViewIsLeftAlone() {
        // With a null view the test passes as long as the constructor does not throw.
        new ErrorPresenter<Screen>(null, new IOException("reset"));
    }
}
