/*
 * A Recorder subclass appends to calls in its bindView and unbindView overrides and then defers to
 * BasePresenter, so each test checks both the stored view and which overrides ran.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** attachView/detachView are the other names of bindView/unbindView; attach skips bindView. */
public class BasePresenterTest {
    private static final class Recorder extends BasePresenter<Object> {
        String calls = "";

        /**
         * Calling super keeps getView working, so the assertions see the view BasePresenter
         * stored.
         */
        @Override public void bindView(Object view) { calls += "bind "; super.bindView(view); }
        @Override public void unbindView() { calls += "unbind "; super.unbindView(); }
    }

    @Test public void attachAndDetachGoThroughBindAndUnbindOverrides() {
        Recorder presenter = new Recorder();
        Object view = new Object();
        presenter.attachView(view);
        assertSame(view, presenter.getView());
        presenter.detachView();
        assertNull(presenter.getView());
        assertEquals("bind unbind ", presenter.calls);
    }

    @Test public void attachSetsTheViewWithoutCallingBindView() {
        Recorder presenter = new Recorder();
        Object view = new Object();
        presenter.attach(view);
        assertSame(view, presenter.getView());
        // An empty calls shows attach set the view without going through the override.
        assertEquals("", presenter.calls);
    }
}
