/*
 * Gson-mapped record of one purchase-value entry: a subscription id, a country, and two doubles
 * for purchase and trial-start values. Each field is filled from the JSON name in its
 * SerializedName annotation. There is no constructor or setter, so the fields come from
 * deserialization, and equality and hashing cover all four fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LocalPurchasesResponse {

    @SerializedName("country")
    private String country;

    @SerializedName("purchased_value_to_sum")
    private double purchasedValueToSum;

    @SerializedName("start_trial_value_to_sum")
    private double startTrialValueToSum;

    @SerializedName("subscription_id")
    private String subscriptionId;

    public final String getCountry() {
        return this.country;
    }

    public final double getPurchasedValueToSum() {
        return this.purchasedValueToSum;
    }

    public final double getStartTrialValueToSum() {
        return this.startTrialValueToSum;
    }

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    public int hashCode() {
        // Requires subscriptionId and country to be non-null, because both are dereferenced here;
        // the doubles hash through Double.hashCode.
        return (((((this.subscriptionId.hashCode() * 31) + this.country.hashCode()) * 31) + Double.hashCode(this.purchasedValueToSum)) * 31) + Double.hashCode(this.startTrialValueToSum);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalPurchasesResponse)) {
            return false;
        }
        LocalPurchasesResponse localPurchasesResponse = (LocalPurchasesResponse) obj;
        if (!Intrinsics.areEqual(this.subscriptionId, localPurchasesResponse.subscriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, localPurchasesResponse.country)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.purchasedValueToSum, localPurchasesResponse.purchasedValueToSum) != 0) {
            return false;
        }
        return Double.compare(this.startTrialValueToSum, localPurchasesResponse.startTrialValueToSum) == 0;
    }

    public String toString() {
        return "LocalPurchasesResponse(subscriptionId=" + this.subscriptionId + ", country=" + this.country + ", purchasedValueToSum=" + this.purchasedValueToSum + ", startTrialValueToSum=" + this.startTrialValueToSum + ')';
    }
}
