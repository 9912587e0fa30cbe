/*
 * Sends one in-app product request to the billing repository and retries through
 * UnauthorizedRetryHandler. A caller must set inAppProductRequestModel before the use case builds
 * its Single. Otherwise the getter throws Kotlin's uninitialized-property exception.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseSingleUseCase;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseUseCase extends BaseSingleUseCase<InAppProductResponse> {
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    public InAppProductRequestModel inAppProductRequestModel;
    private final BillingRepository purchasesRepository;

    public InAppPurchaseUseCase(BillingRepository billingRepository, UnauthorizedRetryHandler unauthorizedRetryHandler) {
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(unauthorizedRetryHandler, "authorizationErrorHandler");
        this.purchasesRepository = billingRepository;
        this.authorizationErrorHandler = unauthorizedRetryHandler;
    }

    @Override
    protected Single<InAppProductResponse> buildUseCaseCompletable() {
        Single<InAppProductResponse> response = this.purchasesRepository.queryInAppProductDetails(getInAppProductRequestModel()).retryWhen(this.authorizationErrorHandler);
        Intrinsics.checkNotNullExpressionValue(response, "purchasesRepository.send…uthorizationErrorHandler)");
        return response;
    }

    /**
     * Acts as a lateinit getter: it returns the model, or throws when the field is still null. The
     * trailing return is never reached.
     */
    public final InAppProductRequestModel getInAppProductRequestModel() {
        InAppProductRequestModel inAppProductRequestModel2 = this.inAppProductRequestModel;
        if (inAppProductRequestModel2 != null) {
            return inAppProductRequestModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAppProductRequestModel");
        return null;
    }

    /**
     * Rejects null, so a model that has been set can only be replaced, never cleared, through this
     * setter.
     */
    public final void setInAppProductRequestModel(InAppProductRequestModel inAppProductRequestModel2) {
        Intrinsics.checkNotNullParameter(inAppProductRequestModel2, "<set-?>");
        this.inAppProductRequestModel = inAppProductRequestModel2;
    }
}
