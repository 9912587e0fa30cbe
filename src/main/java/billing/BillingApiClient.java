package billing;

import api.RestApi;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends store purchases to the backend, which validates them and answers with their status. Each
 * call returns Retrofit's Single, so nothing is sent until it is subscribed.
 */
public final class BillingApiClient {
    private final RestApi api;

    public BillingApiClient(RestApi restApi) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        this.api = restApi;
    }

    public final Single<InAppProductResponse> fetchInAppProduct(InAppProductRequestModel request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.api.fetchInAppProduct(request);
    }

    public final Single<SubscriptionResponse> fetchSubscription(SubscriptionRequestModel request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.api.fetchSubscription(request);
    }
}
