/*
 * Ties analytics tracking to the user's terms agreement for as long as the observed lifecycle
 * owner lives. On ON_CREATE it subscribes to the terms state in AppPreferences. It turns each
 * state into a Boolean through AgreementStateFilter, drops repeats, and passes the result to
 * AgreementHandler. True starts the remote-config use case and enables tracking, and false
 * disables tracking. Stream errors go to ErrorLogger, and on ON_DESTROY the stored subscription is
 * disposed.
 */
package com.jalvivo.bettermen.presentation.core.lifecycle;

import app.activity.ActivityObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import attribution.AnalyticsController;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import app.log.LogFacade;

import io.reactivex.functions.Consumer;

import app.rx.observer.LoggingCompletableObserver;

import app.prefs.AppPreferences;

import purchase.RemoteConfigSendUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TermsObserverImpl implements ActivityObserver {
   private final AppPreferences preference;
   private final RemoteConfigSendUseCase fetchRemoteConfigUseCase;
   private final AnalyticsController analyticsController;
   /**
    * Holds the subscription made in appCreated and is null until then, which is why appDestroyed
    * checks it before disposing.
    */
   private Disposable disposable;

   public TermsObserverImpl(AppPreferences preference, RemoteConfigSendUseCase fetchRemoteConfigUseCase, AnalyticsController analyticsController) {
      Intrinsics.checkNotNullParameter(preference, "preference");
      Intrinsics.checkNotNullParameter(fetchRemoteConfigUseCase, "fetchRemoteConfigUseCase");
      Intrinsics.checkNotNullParameter(analyticsController, "analyticsController");
      this.preference = preference;
      this.fetchRemoteConfigUseCase = fetchRemoteConfigUseCase;
      this.analyticsController = analyticsController;
   }

   /**
    * Adapts a Kotlin Function1 to the Rx map lambda, casting its result to Boolean; the two
    * helpers below do the same for the Consumer callbacks.
    */
   private static final Boolean applyAgreementFilter(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final void onAgreementNext(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   private static final void onAgreementError(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   public void appCreated() {
      Flowable termsState = this.preference.observeTermsState();
      final Function1 filter = AgreementStateFilter.INSTANCE;
      // distinctUntilChanged compares the mapped Booleans, not the raw states. For example,
      // Accepted, Accepted, then a non-accepted state yield true, false: the remote config is
      // fetched once and tracking is then disabled.
      termsState = termsState.map(item -> applyAgreementFilter(filter, item)).distinctUntilChanged();
      final class AgreementHandler extends kotlin.jvm.internal.Lambda implements Function1 {
         AgreementHandler() {
            super(1);
         }

         public final void handleAgreement(Boolean agreed) {
            LogFacade.broadcaster.log("agreement changed " + agreed);
            if (Intrinsics.areEqual(agreed, true)) {
               // This Completable gets its own LoggingCompletableObserver apart from disposable,
               // so appDestroyed does not cancel a fetch already under way.
               TermsObserverImpl.access$getFetchRemoteConfigUseCase$p(TermsObserverImpl.this).execute().subscribe(new LoggingCompletableObserver());
               TermsObserverImpl.access$getAnalyticsController$p(TermsObserverImpl.this).enableTracking();
            } else if (Intrinsics.areEqual(agreed, false)) {
               TermsObserverImpl.access$getAnalyticsController$p(TermsObserverImpl.this).disableTracking();
            }

         }

         @Override
         public Object invoke(Object value) {
            this.handleAgreement((Boolean)value);
            return Unit.INSTANCE;
         }
      }
      final Function1 agreementHandler = new AgreementHandler();
      Consumer onNext = item -> onAgreementNext(agreementHandler, item);
      final Function1 errorLogger = ErrorLogger.INSTANCE;
      this.disposable = termsState.subscribe(onNext, error -> onAgreementError(errorLogger, error));
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public void appDestroyed() {
      Disposable current = this.disposable;
      if (current != null) {
         current.dispose();
      }

   }

   /**
    * Static accessors let the local AgreementHandler class read the private collaborators of the
    * enclosing instance.
    */
   public static final AnalyticsController access$getAnalyticsController$p(TermsObserverImpl observer) {
      return observer.analyticsController;
   }

   public static final RemoteConfigSendUseCase access$getFetchRemoteConfigUseCase$p(TermsObserverImpl observer) {
      return observer.fetchRemoteConfigUseCase;
   }
}
