/*
 * Use case that registers a PushRequest with the PushApi when the base class asks for its
 * Completable. The request has to be stored, through setPushRequest or the public field, before
 * that happens, because getPushRequest throws while it is unset.
 */
package scheduling.usecase;

import app.push.PushApi;
import app.push.PushRequest;
import app.rx.observer.BaseCompletableUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class PushRequestUseCase extends BaseCompletableUseCase {

    private final PushApi pushRepository;

    /**
     * Public, so it can also be assigned directly, which skips the setter's null check.
     */
    public PushRequest pushRequest;

    public PushRequestUseCase(final PushApi pushRepository) {
        Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
        this.pushRepository = pushRepository;
    }

    @Override
    protected io.reactivex.Completable buildUseCaseCompletable() {
        // The request is read when the Completable is built, so the value stored at that moment is
        // what gets registered.
        return pushRepository.register(getPushRequest());
    }

    /**
     * Returns the field once it has been set. The unset path goes through
     * Intrinsics.throwUninitializedPropertyAccessException with the field name.
     */
    public final PushRequest getPushRequest() {
        PushRequest pushRequest = this.pushRequest;
        if (pushRequest != null) {
            return pushRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pushRequest");
        return null;
    }

    public final void setPushRequest(final PushRequest pushRequest) {
        // Rejects null, so the setter can only move the field from unset to set.
        Intrinsics.checkNotNullParameter(pushRequest, "<set-?>");
        this.pushRequest = pushRequest;
    }
}
