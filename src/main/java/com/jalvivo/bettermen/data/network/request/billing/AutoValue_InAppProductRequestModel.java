/*
 * Flattens an in-app purchase request into an Android Parcel and rebuilds it as three strings
 * followed by a long. CREATOR reads the values back in exactly the order writeToParcel writes
 * them.
 */
package com.jalvivo.bettermen.data.network.request.billing;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InAppProductRequestModel extends $AutoValue_InAppProductRequestModel {

    public static final Parcelable.Creator<AutoValue_InAppProductRequestModel> CREATOR
            = new Parcelable.Creator<AutoValue_InAppProductRequestModel>() {
        @Override
        public AutoValue_InAppProductRequestModel createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order (productId, purchaseToken, orderId,
            // purchaseTime); swapping two string reads would silently move values into the wrong
            // fields.
            return new AutoValue_InAppProductRequestModel(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readLong()
            );
        }

        @Override
        public AutoValue_InAppProductRequestModel[] newArray(int size) {
            return new AutoValue_InAppProductRequestModel[size];
        }
    };

    AutoValue_InAppProductRequestModel(
        String productId,
        String purchaseToken,
        String orderId,
        long purchaseTime) {
        super(productId, purchaseToken, orderId, purchaseTime);
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId());
        dest.writeString(purchaseToken());
        dest.writeString(orderId());
        dest.writeLong(purchaseTime());
    }

}
