/*
 * Int codes for data that was not received, fresh or not modified; source retention keeps the
 * annotation at compile time only, while the constants, repeated on a singleton Companion, stay
 * usable at runtime.
 */
package com.jalvivo.bettermen.data.network.response.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DataState {
  int NOT_RECEIVED = 0;
  int FRESH = 1;
  int NOT_MODIFIED = 2;
  Companion companion = Companion.INSTANCE;

  final class Companion {
    public static final int NOT_RECEIVED = 0;
    public static final int FRESH = 1;
    public static final int NOT_MODIFIED = 2;
    static final Companion INSTANCE;

    private Companion() {
    }

    static {
      DataState.Companion instance = new DataState.Companion();
      INSTANCE = instance;
    }
  }
}
