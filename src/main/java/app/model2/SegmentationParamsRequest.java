/*
 * Wraps one required subscription segment string as an immutable value; equality, hash and text
 * form all follow that string.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentationParamsRequest {
    private final String subscriptionSegment;

    /**
     * A null segment throws at once; an empty string is accepted.
     */
    public SegmentationParamsRequest(String subscriptionSegment) {
        Intrinsics.checkNotNullParameter(subscriptionSegment, "subscriptionSegment");
        this.subscriptionSegment = subscriptionSegment;
    }

    public final String getSubscriptionSegment() {
        return this.subscriptionSegment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentationParamsRequest)) {
            return false;
        }
        SegmentationParamsRequest segmentationParamsRequest = (SegmentationParamsRequest) obj;
        if (!Intrinsics.areEqual(this.subscriptionSegment, segmentationParamsRequest.subscriptionSegment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash equals the bare string's hash, e.g. "a" gives 97, yet the object is never equal
        // to a plain String.
        return this.subscriptionSegment.hashCode();
    }

    @Override
    public String toString() {
        return "SegmentationParamsRequest(subscriptionSegment=" + this.subscriptionSegment + ")";
    }
}
