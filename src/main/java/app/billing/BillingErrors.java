package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Errors of the Play billing calls, one per response code that callers tell apart.
 */
public final class BillingErrors {

    private BillingErrors() {
    }

    /**
     * The error for a result that is not OK.
     */
    public static BillingError fromResult(BillingResult result) {
        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return new UserCanceledError(result.getDebugMessage());
            // Play answers BILLING_UNAVAILABLE when no account is signed in to the store.
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return new AuthRequiredException(result.getDebugMessage());
            default:
                return new BillingError(result.getResponseCode(), result.getDebugMessage());
        }
    }

    public static class BillingError extends RuntimeException {
        private final int responseCode;

        public BillingError(int responseCode, String message) {
            super("Billing response " + responseCode + ": " + message);
            this.responseCode = responseCode;
        }

        public final int getResponseCode() {
            return responseCode;
        }
    }

    public static final class UserCanceledError extends BillingError {
        public UserCanceledError(String message) {
            super(BillingClient.BillingResponseCode.USER_CANCELED, message);
        }
    }

    public static final class AuthRequiredException extends BillingError {
        public AuthRequiredException(String message) {
            super(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, message);
        }
    }
}
