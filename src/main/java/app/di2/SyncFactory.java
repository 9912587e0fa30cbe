package app.di2;

import app.billing5.BasePurchaseUseCase;
import app.segment.sync.SegmentSyncer;

import auth.segment.UserSegmentTask;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds SegmentSyncer from a purchase use case and a segment task through
 * ServicesModule.provideSubscriptionValidator.
 */
public final class SyncFactory implements Provider<SegmentSyncer> {
    public static SegmentSyncer provideInstance(ServicesModule module, BasePurchaseUseCase purchaseUseCase, UserSegmentTask userSegmentTask) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionValidator(purchaseUseCase, userSegmentTask));
    }
}
