/*
 * Derives the user segment from the subscription state. checkUserSegment maps the purchase use
 * case's Single: a Purchased state becomes the segment "subscribed" and an Initial state becomes
 * "expired". The segment is set on the send task and the chain continues with that task's
 * Completable. Any other state completes without sending. syncSegments only disposes both use
 * cases.
 */
package app.segment.sync;

import app.billing3.PurchaseState;

import app.billing5.BasePurchaseUseCase;

import auth.segment.UserSegmentTask;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionSegmentSyncer implements SegmentSyncer {
    private final BasePurchaseUseCase validateSubscriptionUseCase;

    private final UserSegmentTask sendNewUserSegmentUseCase;

    public SubscriptionSegmentSyncer(BasePurchaseUseCase validateSubscriptionUseCase, UserSegmentTask sendNewUserSegmentUseCase) {
        Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(sendNewUserSegmentUseCase, "sendNewUserSegmentUseCase");
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.sendNewUserSegmentUseCase = sendNewUserSegmentUseCase;
    }

    /**
     * Static access to the private task for the inner mapper.
     */
    public static final UserSegmentTask getSendNewUserSegmentUseCase(SubscriptionSegmentSyncer subscriptionSegmentSyncer) {
        return subscriptionSegmentSyncer.sendNewUserSegmentUseCase;
    }

    /**
     * Only disposes the pending work of both use cases; no request is started here.
     */
    @Override
    public void syncSegments() {
        validateSubscriptionUseCase.dispose();
        sendNewUserSegmentUseCase.dispose();
    }

    @Override
    public Completable checkUserSegment() {
        Single<PurchaseState> statuses = validateSubscriptionUseCase.prepareCompletable();

        // Maps one purchase state to the Completable that follows it; it reads the shared task
        // through the static accessor.
        final class StatusMapper extends Lambda<CompletableSource> implements Function1<PurchaseState, CompletableSource> {
            StatusMapper() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(PurchaseState subscription) {
                Intrinsics.checkNotNullParameter(subscription, "subscription");
                UserSegmentTask task;
                String segment;
                // For example, Purchased leads to "subscribed" and Initial leads to "expired"; any
                // other state returns an already completed Completable and sends nothing.
                if (subscription instanceof PurchaseState.Purchased) {
                    task = getSendNewUserSegmentUseCase(SubscriptionSegmentSyncer.this);
                    segment = "subscribed";
                } else {
                    if (!(subscription instanceof PurchaseState.Initial)) {
                        return Completable.complete();
                    }
                    task = getSendNewUserSegmentUseCase(SubscriptionSegmentSyncer.this);
                    segment = "expired";
                }
                task.setUserSegment(segment);
                // Prepared after setUserSegment, so the returned Completable sends the segment
                // chosen just above.
                return getSendNewUserSegmentUseCase(SubscriptionSegmentSyncer.this).prepareCompletable();
            }
        }

        Function1 mapper = new StatusMapper();
        // flatMapCompletable applies the mapper to the single emitted state; if the status Single
        // fails, the error passes through and no segment is set.
        Completable completable = statuses.flatMapCompletable((o -> (CompletableSource) mapper.invoke(o)));
        Intrinsics.checkNotNullExpressionValue(completable, "override fun checkUserSe…}\n                }\n    }");
        return completable;
    }
}
