/*
 * Payment state codes from 0 (pending) to 5 (verify error), declared as interface constants and
 * again with the same values on a singleton Companion, so PaymentStatus.X and
 * PaymentStatus.Companion.X are interchangeable.
 */
package com.jalvivo.bettermen.data.network.response.billing;

public interface PaymentStatus {
  Companion companion = Companion.INSTANCE;

  int PAYMENT_PENDING = 0;
  int PAYMENT_RECEIVED = 1;
  int FREE_TRIAL = 2;
  int CANCELLED_BY_GOOGLE = 3;
  int EXPIRED = 4;
  int VERIFY_ERROR = 5;

  final class Companion {
    public static final int PAYMENT_PENDING = 0;
    public static final int PAYMENT_RECEIVED = 1;
    public static final int FREE_TRIAL = 2;
    public static final int CANCELLED_BY_GOOGLE = 3;
    public static final int EXPIRED = 4;
    public static final int VERIFY_ERROR = 5;
    static final Companion INSTANCE;

    private Companion() {
    }

    static {
      Companion instance = new Companion();
      INSTANCE = instance;
    }
  }
}
