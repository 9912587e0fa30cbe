package com.jalvivo.bettermen.presentation.core.lifecycle;

import lm.x_2;

import app.log.LogFacade;

import wm.l_2;

final class ErrorLogger extends l_2 implements vm.l_2 {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   ErrorLogger() {
      super(1);
   }

   /**
    * Adapts the untyped call to the Throwable overload. Errors are logged and never rethrown.
    */
   @Override
   public Object invoke(Object error) {
      this.invoke((Throwable)error);
      return x_2.a;
   }

   public final void invoke(Throwable error) {
      LogFacade.broadcaster.error(error);
   }
}
