/*
 * Gson fills this immutable class from a JSON object whose keys id, product_id and purchase_token
 * map onto its three fields.
 */
package com.jalvivo.bettermen.data.network.response.billing

import com.google.gson.annotations.SerializedName

data class InAppProductResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
