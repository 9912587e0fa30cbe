/*
 * Produces a SegmentSyncer by passing a BasePurchaseUseCase and a UserSegmentTask to
 * ServicesModule.provideSubscriptionValidator. get() resolves the purchase use case before the
 * segment task and hands both to the static provideInstance, which throws a NullPointerException
 * if the module returns null.
 */
package app.di2;

import app.billing5.BasePurchaseUseCase;
import app.segment.sync.SegmentSyncer;

import auth.segment.UserSegmentTask;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyncFactory implements Provider<SegmentSyncer> {
    private final ServicesModule module;

    /**
     * Supplies the BasePurchaseUseCase, the first module argument.
     */
    private final Provider<BasePurchaseUseCase> purchaseUseCaseProvider;

    /**
     * Supplies the UserSegmentTask, the second module argument.
     */
    private final Provider<UserSegmentTask> userSegmentTaskProvider;

    public SyncFactory(ServicesModule module, Provider<BasePurchaseUseCase> purchaseUseCaseProvider, Provider<UserSegmentTask> userSegmentTaskProvider) {
        this.module = module;
        this.purchaseUseCaseProvider = purchaseUseCaseProvider;
        this.userSegmentTaskProvider = userSegmentTaskProvider;
    }

    public static SyncFactory create(ServicesModule module, Provider<BasePurchaseUseCase> purchaseUseCaseProvider, Provider<UserSegmentTask> userSegmentTaskProvider) {
        return new SyncFactory(module, purchaseUseCaseProvider, userSegmentTaskProvider);
    }

    public static SegmentSyncer provideInstance(ServicesModule module, BasePurchaseUseCase purchaseUseCase, UserSegmentTask userSegmentTask) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionValidator(purchaseUseCase, userSegmentTask));
    }

    @Override
    public SegmentSyncer get() {
        return provideInstance(module, purchaseUseCaseProvider.get(), userSegmentTaskProvider.get());
    }
}
