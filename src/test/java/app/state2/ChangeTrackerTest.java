/*
 * Checks that a StateTracker, used through its ChangeTracker interface, starts DIRTY. It also
 * checks that onDataRefreshed, setDirty, clearDirty and setFresh each move its SyncState between
 * DIRTY and FRESH.
 */
package app.state2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The names the repositories call move the cache flag as markFresh and markDirty do. */
public class ChangeTrackerTest {
    @Test public void refreshMarksFreshAndSetDirtyMarksDirty() {
        ChangeTracker tracker = new StateTracker(null, 1, null);
        assertEquals(SyncState.DIRTY, tracker.getState());
        tracker.onDataRefreshed();
        assertEquals(SyncState.FRESH, tracker.getState());
        tracker.setDirty();
        assertEquals(SyncState.DIRTY, tracker.getState());
        tracker.clearDirty();
        assertEquals(SyncState.FRESH, tracker.getState());
        tracker.setDirty();
        // setFresh is called right after setDirty, so the FRESH result has to come from setFresh
        // itself and not from an earlier state.
        tracker.setFresh();
        assertEquals(SyncState.FRESH, tracker.getState());
    }
}
