/*
 * Declares three RxJava operations: sendGift takes referrer details and returns a gift
 * subscription response, getGiftOptions returns a device entity, and redeemGift sends segmentation
 * parameters and only completes.
 */
package userdata;

import com.jalvivo.bettermen.data.network.response.GiftSubscriptionResponse;

import app.entity.DeviceEntity;
import app.model2.ReferrerDetailsRequest;
import app.model2.SegmentationParamsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserAuthRepository {
    Single<GiftSubscriptionResponse> sendGift(ReferrerDetailsRequest request);
    Single<DeviceEntity> getGiftOptions();
    Completable redeemGift(SegmentationParamsRequest request);
}
