package app.state2;

/**
 * Records whether tracked data is FRESH or DIRTY.
 */
public interface ChangeTracker {
    void markFresh();

    void markDirty();

    SyncState getState();
}
