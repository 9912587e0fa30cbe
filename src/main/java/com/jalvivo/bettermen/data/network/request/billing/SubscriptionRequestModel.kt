/*
 * Carries a subscription purchase's ids, token and purchase time as a Parcelable so it can be
 * passed between Android components. writeToParcel writes fields in the order id, order id, token,
 * time, which differs from InAppProductRequestModel, and Creator must read them in exactly that
 * order.
 */
package com.jalvivo.bettermen.data.network.request.billing

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionRequestModel(
    val subscriptionId: String,
    val subscriptionOrderId: String,
    val purchaseToken: String,
    val purchaseTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        parcel.writeString(subscriptionOrderId)
        parcel.writeString(purchaseToken)
        parcel.writeLong(purchaseTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SubscriptionRequestModel> {
        /**
         * Each readString is forced non-null with !!, so a null string in the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionRequestModel {
            return SubscriptionRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionRequestModel> = Creator()
    }
}
