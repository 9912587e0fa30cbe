/*
 * Thin adapter over RestApi for user calls: each method unpacks its request object into the
 * individual arguments the API method takes, and all but sendSegment log the request first.
 */
package app.user3;

import com.jalvivo.bettermen.data.network.response.GiftSubscriptionResponse;
import com.jalvivo.bettermen.data.network.response.user.UserModel;

import api.RestApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.model2.AuthorizationDataRequest;
import app.model2.ReferrerDetailsRequest;
import app.model2.SegmentationParamsRequest;

public final class UserRestStore {

    private final RestApi api;

    public UserRestStore(RestApi restApi) {
        this.api = restApi;
    }

    public final Single<UserModel> authorizeUser(AuthorizationDataRequest request) {
        timber.log.Timber.d("authorize " + request);
        // Register and update send the same six request fields in the same order; only the API
        // method differs.
        return api.authorizeUser(
            request.getDeviceType(),
            request.getPushToken(),
            request.getHardwareId(),
            request.getAdvertisingId(),
            request.getTimeZone(),
            request.getVersionName()
        );
    }

    public final Single<UserModel> updateUser(AuthorizationDataRequest request) {
        timber.log.Timber.d("update " + request);
        return api.updateUser(
            request.getDeviceType(),
            request.getPushToken(),
            request.getHardwareId(),
            request.getAdvertisingId(),
            request.getTimeZone(),
            request.getVersionName()
        );
    }

    public final Single<GiftSubscriptionResponse> trackInstallFromReferrer(ReferrerDetailsRequest request) {
        timber.log.Timber.d("trackInstallFromReferrer " + request);
        // Only the referrer id is sent; the request's other fields are not passed on.
        return api.trackInstallFromReferrer(request.getReferrerId());
    }

    public final Completable sendSegment(SegmentationParamsRequest request) {
        // Not logged here; the repository's redeemGift logs the request before calling this.
        return api.sendSegment(request.getSubscriptionSegment());
    }
}
