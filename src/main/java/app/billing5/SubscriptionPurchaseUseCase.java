/*
 * Sends one subscription request to the billing repository and retries through
 * UnauthorizedRetryHandler. The subscriptionRequestModel must be set before the use case builds
 * its Single, otherwise the getter throws Kotlin's uninitialized-property exception.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseSingleUseCase;

import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPurchaseUseCase extends BaseSingleUseCase<SubscriptionResponse> {
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    private final BillingRepository purchasesRepository;
    public SubscriptionRequestModel subscriptionRequestModel;

    public SubscriptionPurchaseUseCase(BillingRepository billingRepository, UnauthorizedRetryHandler unauthorizedRetryHandler) {
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(unauthorizedRetryHandler, "authorizationErrorHandler");
        this.purchasesRepository = billingRepository;
        this.authorizationErrorHandler = unauthorizedRetryHandler;
    }

    @Override
    protected Single<SubscriptionResponse> buildUseCaseCompletable() {
        Single<SubscriptionResponse> response = this.purchasesRepository.querySubscriptionDetails(getSubscriptionRequestModel()).retryWhen(this.authorizationErrorHandler);
        Intrinsics.checkNotNullExpressionValue(response, "purchasesRepository.send…uthorizationErrorHandler)");
        return response;
    }

    /**
     * Acts as a lateinit getter: it throws while the field is null, so the final return is never
     * reached.
     */
    public final SubscriptionRequestModel getSubscriptionRequestModel() {
        SubscriptionRequestModel subscriptionRequestModel2 = this.subscriptionRequestModel;
        if (subscriptionRequestModel2 != null) {
            return subscriptionRequestModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscriptionRequestModel");
        return null;
    }

    public final void setSubscriptionRequestModel(SubscriptionRequestModel subscriptionRequestModel2) {
        Intrinsics.checkNotNullParameter(subscriptionRequestModel2, "<set-?>");
        this.subscriptionRequestModel = subscriptionRequestModel2;
    }
}
