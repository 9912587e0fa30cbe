/*
 * Moves a subscription request through an Android Parcel as three strings and a long. CREATOR
 * reads the values back in the same order writeToParcel writes them.
 */
package com.jalvivo.bettermen.data.network.request.billing;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SubscriptionRequestModel extends $AutoValue_SubscriptionRequestModel {

    public static final Parcelable.Creator<AutoValue_SubscriptionRequestModel> CREATOR
            = new Parcelable.Creator<AutoValue_SubscriptionRequestModel>() {
        @Override
        public AutoValue_SubscriptionRequestModel createFromParcel(Parcel in) {
            // Read order mirrors writeToParcel exactly: subscriptionId, subscriptionOrderId,
            // purchaseToken, then purchaseTime. Since the three strings share a type, a mismatch
            // would not fail, only swap values.
            return new AutoValue_SubscriptionRequestModel(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readLong()
            );
        }

        @Override
        public AutoValue_SubscriptionRequestModel[] newArray(int size) {
            return new AutoValue_SubscriptionRequestModel[size];
        }
    };

    AutoValue_SubscriptionRequestModel(
        String subscriptionId,
        String subscriptionOrderId,
        String purchaseToken,
        long purchaseTime) {
        super(subscriptionId, subscriptionOrderId, purchaseToken, purchaseTime);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId());
        dest.writeString(subscriptionOrderId());
        dest.writeString(purchaseToken());
        dest.writeLong(purchaseTime());
    }
}
