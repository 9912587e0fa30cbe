package app.state2;

/**
 * Records whether tracked data is FRESH or DIRTY.
 */
public interface ChangeTracker {
    void markFresh();

    void markDirty();

    SyncState getState();

    // The repositories call these names; each one sets the state through markFresh or markDirty.
    default void onDataRefreshed() {
        markFresh();
    }

    default void setFresh() {
        markFresh();
    }

    default void clearDirty() {
        markFresh();
    }

    default void setDirty() {
        markDirty();
    }
}
