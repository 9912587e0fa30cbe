/*
 * Immutable value holding the time a policy was accepted; two requests are equal exactly when
 * their timestamps match, and the hash and text form follow from that one field.
 */
package app.policy;

public final class AcceptPolicyRequest {
    private final long acceptTimeStamp;

    public AcceptPolicyRequest(long acceptTimeStamp) {
        this.acceptTimeStamp = acceptTimeStamp;
    }

    public final long getAcceptTimeStamp() {
        return acceptTimeStamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AcceptPolicyRequest)) {
            return false;
        }

        AcceptPolicyRequest that = (AcceptPolicyRequest) other;
        return acceptTimeStamp == that.acceptTimeStamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(acceptTimeStamp);
    }

    @Override
    public String toString() {
        // For example a timestamp of 1000 prints as AcceptPolicyRequest(acceptTimeStamp=1000).
        return "AcceptPolicyRequest(acceptTimeStamp=" + acceptTimeStamp + ")";
    }
}
