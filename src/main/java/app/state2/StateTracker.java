package app.state2;

/**
 * Each mark overwrites the state without checking it, so repeated or mixed calls simply leave the
 * last one in effect.
 */
public final class StateTracker implements ChangeTracker {
    private SyncState state;

    /**
     * The state starts as given; the default-argument constructor starts it as DIRTY.
     */
    public StateTracker(SyncState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    // Default-argument constructor: the state falls back to DIRTY when bit 0 of the mask is set.
    public StateTracker(SyncState syncState, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? SyncState.DIRTY : syncState);
    }

    @Override
    public void markFresh() {
        this.state = SyncState.FRESH;
    }

    @Override
    public void markDirty() {
        this.state = SyncState.DIRTY;
    }

    @Override
    public SyncState getState() {
        return this.state;
    }
}
