/*
 * The two freshness states that StateTracker switches between through markFresh and markDirty.
 */
package app.state2;

public enum SyncState {
    FRESH,
    DIRTY,
}
