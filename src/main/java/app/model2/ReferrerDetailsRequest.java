/*
 * Wraps one integer referrer id as an immutable value whose equality, hash and text all follow
 * that id.
 */
package app.model2;

public final class ReferrerDetailsRequest {
    private final int referrerId;

    /**
     * Any int is accepted, zero and negatives included.
     */
    public ReferrerDetailsRequest(int referrerId) {
        this.referrerId = referrerId;
    }

    public final int getReferrerId() {
        return this.referrerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferrerDetailsRequest)) {
            return false;
        }
        ReferrerDetailsRequest referrerDetailsRequest = (ReferrerDetailsRequest) obj;
        if (this.referrerId != referrerDetailsRequest.referrerId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so referrer id 42 hashes to 42.
        return Integer.hashCode(this.referrerId);
    }

    @Override
    public String toString() {
        return "ReferrerDetailsRequest(referrerId=" + this.referrerId + ")";
    }
}
