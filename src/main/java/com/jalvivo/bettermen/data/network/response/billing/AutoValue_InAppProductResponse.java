/*
 * Carries an in-app product response, an int id plus two strings, through an Android Parcel,
 * reading fields back in the order they are written.
 */
package com.jalvivo.bettermen.data.network.response.billing;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InAppProductResponse extends $AutoValue_InAppProductResponse {

    public static final Parcelable.Creator<AutoValue_InAppProductResponse> CREATOR
            = new Parcelable.Creator<AutoValue_InAppProductResponse>() {
        @Override
        public AutoValue_InAppProductResponse createFromParcel(Parcel in) {
            // The int id is read first and then the two strings, matching writeToParcel; any
            // change in one method must be made in the other.
            return new AutoValue_InAppProductResponse(
                in.readInt(),
                in.readString(),
                in.readString()
            );
        }

        @Override
        public AutoValue_InAppProductResponse[] newArray(int size) {
            return new AutoValue_InAppProductResponse[size];
        }
    };

    AutoValue_InAppProductResponse(
        int id,
        String productId,
        String purchaseToken) {
        super(id, productId, purchaseToken);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (id, productId, purchaseToken) is the contract CREATOR depends
        // on.
        dest.writeInt(id());
        dest.writeString(productId());
        dest.writeString(purchaseToken());
    }

}
