/*
 * Carries a purchased in-app product's identifiers and purchase time as a Parcelable so it can be
 * passed between Android components. writeToParcel writes the four fields in declaration order,
 * and Creator reads them back in that same order, so the two must change together.
 */
package com.jalvivo.bettermen.data.network.request.billing

import android.os.Parcel
import android.os.Parcelable

data class InAppProductRequestModel(
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val purchaseTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(purchaseToken)
        parcel.writeString(orderId)
        parcel.writeLong(purchaseTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InAppProductRequestModel> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): InAppProductRequestModel {
            return InAppProductRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<InAppProductRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppProductRequestModel> = Creator()
    }
}
