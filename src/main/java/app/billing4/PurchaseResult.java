/*
 * Represents the outcome of a billing purchase update as one of three final subtypes, Success,
 * Canceled and Failed, each holding a response code and a purchases list. Each subtype passes both
 * values to the base constructor and also keeps its own copies, which its getPurchases override
 * and getResponseCode return. Equality, hashing and text form are defined separately in each
 * subtype, so two results match only when they are the same subtype with the same code and equal
 * lists.
 */
package app.billing4;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseResult {

    /**
     * Base copy of the code; the base class has no getter for it, and each subtype reads its own
     * field instead.
     */
    private final int responseCode;
    private final List<Purchase> purchases;

    /**
     * The list cast is unchecked, and the field keeps the caller's list instance rather than a
     * copy of it.
     */
    private PurchaseResult(int responseCode, List<? extends Purchase> list) {
        this.responseCode = responseCode;
        this.purchases = (List<Purchase>) list;
    }

    /**
     * Constructor the subtypes call, passing null for the marker; it only forwards the code and
     * list to the private constructor.
     */
    public PurchaseResult(int responseCode, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(responseCode, list);
    }

    public List<Purchase> getPurchases() {
        return this.purchases;
    }

    public static final class Success extends PurchaseResult {

        private final int responseCode4;
        private final List<Purchase> purchases4;

        /**
         * Sends the values to the base and keeps its own copies, which this subtype's getters
         * return.
         */
        public Success(int responseCode4, List<? extends Purchase> list) {
            super(responseCode4, list, null);
            this.responseCode4 = responseCode4;
            this.purchases4 = (List<Purchase>) list;
        }

        @Override
        public List<Purchase> getPurchases() {
            return this.purchases4;
        }

        public int getResponseCode() {
            return this.responseCode4;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            PurchaseResult.Success success = (PurchaseResult.Success) obj;
            // Equal only to another Success with the same code and equal lists; areEqual also
            // counts two null lists as equal.
            return !(getResponseCode() != success.getResponseCode()) && Intrinsics.areEqual(getPurchases(), success.getPurchases());
        }

        @Override
        public int hashCode() {
            // Example: code 0 with an empty list gives 0 * 31 + 1 = 1, because an empty List
            // hashes to 1, and code 1 with an empty list gives 32.
            return (getResponseCode() * 31) + getPurchases().hashCode();
        }

        @Override
        public String toString() {
            return "Success(code=" + getResponseCode() + ", purchases=" + getPurchases() + ')';
        }
    }

    public static final class Canceled extends PurchaseResult {

        private final int responseCode2;
        private final List<Purchase> purchases2;

        public Canceled(int responseCode2, List<? extends Purchase> list) {
            super(responseCode2, list, null);
            this.responseCode2 = responseCode2;
            this.purchases2 = (List<Purchase>) list;
        }

        @Override
        public List<Purchase> getPurchases() {
            return this.purchases2;
        }

        public int getResponseCode() {
            return this.responseCode2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Canceled)) {
                return false;
            }
            PurchaseResult.Canceled canceled = (PurchaseResult.Canceled) obj;
            // Same rule as Success: a Canceled never equals a Success or a Failed, even when code
            // and list match.
            return !(getResponseCode() != canceled.getResponseCode()) && Intrinsics.areEqual(getPurchases(), canceled.getPurchases());
        }

        @Override
        public int hashCode() {
            return (getResponseCode() * 31) + getPurchases().hashCode();
        }

        @Override
        public String toString() {
            return "Canceled(code=" + getResponseCode() + ", purchases=" + getPurchases() + ')';
        }
    }

    public static final class Failed extends PurchaseResult {

        private final int responseCode3;
        private final List<Purchase> purchases3;

        public Failed(int responseCode3, List<? extends Purchase> list) {
            super(responseCode3, list, null);
            this.responseCode3 = responseCode3;
            this.purchases3 = (List<Purchase>) list;
        }

        @Override
        public List<Purchase> getPurchases() {
            return this.purchases3;
        }

        public int getResponseCode() {
            return this.responseCode3;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            PurchaseResult.Failed failed = (PurchaseResult.Failed) obj;
            // Matches only another Failed, by code and list equality, as in the other two
            // subtypes.
            return !(getResponseCode() != failed.getResponseCode()) && Intrinsics.areEqual(getPurchases(), failed.getPurchases());
        }

        @Override
        public int hashCode() {
            return (getResponseCode() * 31) + getPurchases().hashCode();
        }

        @Override
        public String toString() {
            return "Failed(code=" + getResponseCode() + ", purchases=" + getPurchases() + ')';
        }
    }
}
