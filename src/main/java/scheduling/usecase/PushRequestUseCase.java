package scheduling.usecase;

import app.push.PushApi;
import app.push.PushRequest;
import app.rx.observer.BaseCompletableUseCase;
import wm.Intrinsics;

/**
 * Completable use case that registers pushRequest through PushApi.
 */
public final class PushRequestUseCase extends BaseCompletableUseCase {

    private final PushApi pushRepository;

    /**
     * This field is public, so it can be set either directly or through setPushRequest. It must be
     * set before the completable is built.
     */
    public PushRequest pushRequest;

    public PushRequestUseCase(final PushApi pushRepository) {
        Intrinsics.g(pushRepository, "pushRepository");
        this.pushRepository = pushRepository;
    }

    @Override
    protected io.reactivex.b_2 buildUseCaseCompletable() {
        return pushRepository.register(getPushRequest());
    }

    /**
     * Returns the field once it has been set. The unset path goes through Intrinsics.x with the
     * field name.
     */
    public final PushRequest getPushRequest() {
        PushRequest pushRequest = this.pushRequest;
        if (pushRequest != null) {
            return pushRequest;
        }
        Intrinsics.x("pushRequest");
        return null;
    }

    public final void setPushRequest(final PushRequest pushRequest) {
        Intrinsics.g(pushRequest, "<set-?>");
        this.pushRequest = pushRequest;
    }
}
