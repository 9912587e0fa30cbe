package com.jalvivo.bettermen.presentation.core.lifecycle;

import sendresult.SendResult;

import wm.k_2;
import wm.l_2;

/**
 * Maps a terms result to the agreement flag used by TermsObserverImpl.
 */
final class AgreementStateFilter extends l_2<Boolean> implements vm.l_2<SendResult, Boolean> {
   public static final AgreementStateFilter INSTANCE = new AgreementStateFilter();

   AgreementStateFilter() {
      super(1);
   }

   @Override
   public final Boolean invoke(SendResult result) {
      k_2.g(result, "it");
      // Every result other than Accepted counts as not agreed.
      return result instanceof SendResult.Accepted;
   }
}
