/*
 * Shared error handler for Rx subscriptions that forwards each Throwable to
 * LogFacade.broadcaster.error. The untyped invoke casts its argument to Throwable and returns
 * Unit.
 */
package com.jalvivo.bettermen.presentation.core.lifecycle;

import kotlin.Unit;

import app.log.LogFacade;

import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements kotlin.jvm.functions.Function1 {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   ErrorLogger() {
      super(1);
   }

   @Override
   public Object invoke(Object error) {
      this.invoke((Throwable)error);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      LogFacade.broadcaster.error(error);
   }
}
