package com.jalvivo.bettermen.presentation.core.lifecycle;

import app.activity.ActivityObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import attribution.AnalyticsController;

import io.reactivex.f_2;

import kl.b_2;

import lm.x_2;

import app.log.LogFacade;

import nl.g_2;

import app.rx.observer.LoggingCompletableObserver;

import app.prefs.AppPreferences;

import purchase.RemoteConfigSendUseCase;

import vm.l_2;

import wm.k_2;

/**
 * From ON_CREATE to ON_DESTROY, follows the stored terms state and switches analytics tracking on
 * or off to match.
 */
public final class TermsObserverImpl implements ActivityObserver {
   private final AppPreferences preference;
   private final RemoteConfigSendUseCase fetchRemoteConfigUseCase;
   private final AnalyticsController analyticsController;
   private b_2 disposable;

   public TermsObserverImpl(AppPreferences preference, RemoteConfigSendUseCase fetchRemoteConfigUseCase, AnalyticsController analyticsController) {
      k_2.g(preference, "preference");
      k_2.g(fetchRemoteConfigUseCase, "fetchRemoteConfigUseCase");
      k_2.g(analyticsController, "analyticsController");
      this.preference = preference;
      this.fetchRemoteConfigUseCase = fetchRemoteConfigUseCase;
      this.analyticsController = analyticsController;
   }

   private static final Boolean applyAgreementFilter(l_2 function, Object value) {
      k_2.g(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final void onAgreementNext(l_2 function, Object value) {
      k_2.g(function, "$tmp0");
      function.invoke(value);
   }

   private static final void onAgreementError(l_2 function, Object value) {
      k_2.g(function, "$tmp0");
      function.invoke(value);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   public void appCreated() {
      f_2 termsState = this.preference.observeTermsState();
      final l_2 filter = AgreementStateFilter.INSTANCE;
      // Each emitted terms state becomes a Boolean through AgreementStateFilter. It is true only
      // for SendResult.Accepted.
      termsState = termsState.F(item -> applyAgreementFilter(filter, item)).j();
      final class AgreementHandler extends wm.l_2 implements l_2 {
         AgreementHandler() {
            super(1);
         }

         public final void handleAgreement(Boolean agreed) {
            LogFacade.broadcaster.log("agreement changed " + agreed);
            // Agreement triggers the remote config send and enables tracking. The send's outcome
            // is only logged, so a failed send does not stop tracking from being enabled.
            if (k_2.b(agreed, true)) {
               TermsObserverImpl.access$getFetchRemoteConfigUseCase$p(TermsObserverImpl.this).execute().b(new LoggingCompletableObserver());
               TermsObserverImpl.access$getAnalyticsController$p(TermsObserverImpl.this).enableTracking();
            } else if (k_2.b(agreed, false)) {
               TermsObserverImpl.access$getAnalyticsController$p(TermsObserverImpl.this).disableTracking();
            }

         }

         @Override
         public Object invoke(Object value) {
            this.handleAgreement((Boolean)value);
            return x_2.a;
         }
      }
      final l_2 agreementHandler = new AgreementHandler();
      g_2 onNext = item -> onAgreementNext(agreementHandler, item);
      final l_2 errorLogger = ErrorLogger.INSTANCE;
      // Only the latest subscription is kept, and appDestroyed disposes it. Stream errors go to
      // ErrorLogger, so they are logged rather than thrown.
      this.disposable = termsState.Y(onNext, error -> onAgreementError(errorLogger, error));
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public void appDestroyed() {
      b_2 current = this.disposable;
      // Null when ON_DESTROY arrives without an earlier ON_CREATE.
      if (current != null) {
         current.dispose();
      }

   }

   /**
    * These accessors let the local AgreementHandler class reach the private fields.
    */
   public static final AnalyticsController access$getAnalyticsController$p(TermsObserverImpl observer) {
      return observer.analyticsController;
   }

   public static final RemoteConfigSendUseCase access$getFetchRemoteConfigUseCase$p(TermsObserverImpl observer) {
      return observer.fetchRemoteConfigUseCase;
   }
}
