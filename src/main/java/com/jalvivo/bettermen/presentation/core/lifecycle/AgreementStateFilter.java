/*
 * Maps each SendResult to a Boolean for use as a map function: true only for SendResult.Accepted
 * and false for any other result, with INSTANCE as the one shared object.
 */
package com.jalvivo.bettermen.presentation.core.lifecycle;

import sendresult.SendResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AgreementStateFilter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<SendResult, Boolean> {
   public static final AgreementStateFilter INSTANCE = new AgreementStateFilter();

   AgreementStateFilter() {
      super(1);
   }

   @Override
   public final Boolean invoke(SendResult result) {
      Intrinsics.checkNotNullParameter(result, "it");
      return result instanceof SendResult.Accepted;
   }
}
