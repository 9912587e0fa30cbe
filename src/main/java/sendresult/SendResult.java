/*
 * Models the outcome of a send as one of two nested subclasses: Accepted, holding a time and a
 * sent flag, or the Rejected singleton. Both reach the private constructor through the marker
 * constructor by passing null.
 */
package sendresult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SendResult {

    private SendResult() {
    }

    public SendResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Accepted extends SendResult {
        private final long time;
        private final boolean sent;

        public Accepted(long time, boolean sent) {
            super(null);
            this.time = time;
            this.sent = sent;
        }

        // Each set bit of mask takes the matching value from the given instance instead of the argument.
        public static Accepted copy$default(
                SendResult.Accepted accepted,
                long time,
                boolean sent,
                int mask,
                Object marker) {
            // For mask 2, time comes from the argument and sent from the instance; mask 3 copies
            // both fields, mask 0 uses both arguments, and marker is never read.
            if ((mask & 1) != 0) {
                time = accepted.time;
            }
            if ((mask & 2) != 0) {
                sent = accepted.sent;
            }
            return accepted.copy(time, sent);
        }

        public final SendResult.Accepted copy(long time, boolean sent) {
            return new SendResult.Accepted(time, sent);
        }

        public final boolean getSent() {
            return this.sent;
        }

        public final long getTime() {
            return this.time;
        }

        @Override
        public String toString() {
            return "Accepted(time=" + this.time + ", sent=" + this.sent + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SendResult.Accepted)) {
                return false;
            }
            SendResult.Accepted accepted = (SendResult.Accepted)other;
            // Compares time first, then the sent flag, and both must match.
            if (this.time != accepted.time) {
                return false;
            }
            return this.sent == accepted.sent;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high 32 bits into the low ones; time 5 with sent true gives
            // 5 * 31 + 1 = 156.
            int hash = Long.hashCode(this.time);
            hash *= 31;
            int sentHash = this.sent ? 1 : 0;
            return hash + sentHash;
        }
    }

    public static final class Rejected extends SendResult {
        /**
         * Rejected carries no data and overrides no equals, so its private constructor makes this
         * the only instance and comparisons fall back to identity.
         */
        public static final SendResult.Rejected INSTANCE = new SendResult.Rejected();

        private Rejected() {
            super(null);
        }
    }
}
