package personaldata2;

import app.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Behind the "remove personal data" confirmation: a confirmed removal starts the removal flow
 * that the coordinator runs.
 */
public final class DataRemovalPresenter extends BasePresenter<Object> {
    private final FlowCoordinator coordinator;

    public DataRemovalPresenter(FlowCoordinator coordinator) {
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.coordinator = coordinator;
    }

    public final void onRemoveConfirmed() {
        this.coordinator.start();
    }
}
