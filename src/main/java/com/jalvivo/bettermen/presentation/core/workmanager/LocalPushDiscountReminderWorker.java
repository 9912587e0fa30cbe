package com.jalvivo.bettermen.presentation.core.workmanager;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.billing3.PurchaseState;

import com.jalvivo.bettermen.R;

import io.reactivex.d_2;

import lm.t_2;
import lm.x_2;

import mm.c0_2;

import app.notification.NotificationModel;
import app.notification.NotificationSink;

import app.billing5.BasePurchaseUseCase;

import vm.l_2;

import wm.k_2;

import reminder.worker.ChildWorkerCreator;

/**
 * Shows a discount notification when the subscription check reports PurchaseState.Idle, or when
 * that check fails. A completed chain always yields success.
 */
public final class LocalPushDiscountReminderWorker extends RxWorker {
   private final Resources resources;
   private final NotificationSink notificationHelper;
   private final BasePurchaseUseCase validateSubscriptionUseCase;

   public LocalPushDiscountReminderWorker(Context context, WorkerParameters workerParameters, Resources resources, NotificationSink notificationHelper, BasePurchaseUseCase validateSubscriptionUseCase) {
      super(context, workerParameters);
      k_2.g(context, "context");
      k_2.g(workerParameters, "workerParameters");
      k_2.g(resources, "resources");
      k_2.g(notificationHelper, "notificationHelper");
      k_2.g(validateSubscriptionUseCase, "validateSubscriptionUseCase");
      this.resources = resources;
      this.notificationHelper = notificationHelper;
      this.validateSubscriptionUseCase = validateSubscriptionUseCase;
   }

   private static final d_2 mapAgreementToCompletable(l_2 function, Object value) {
      k_2.g(function, "$tmp0");
      return (d_2)function.invoke(value);
   }

   private static final d_2 mapErrorToCompletable(l_2 function, Object value) {
      k_2.g(function, "$tmp0");
      return (d_2)function.invoke(value);
   }

   private static final ListenableWorker.Result successResult() {
      return ListenableWorker.Result.success();
   }

   public static final io.reactivex.b_2 access$getReminderCompletable(LocalPushDiscountReminderWorker worker) {
      return worker.buildReminderCompletable();
   }

   private final io.reactivex.b_2 buildReminderCompletable() {
      LocalPushDiscountReminderWorker worker = this;
      // The notification is shown inside the callable. Building the Completable shows nothing
      // until it is subscribed, and each subscription shows it again.
      io.reactivex.b_2 completable = io.reactivex.b_2.r(() -> showDiscountNotification(worker));
      k_2.f(completable, "fromCallable {\n         \u2026)\n            )\n        }");
      return completable;
   }

   private static final x_2 showDiscountNotification(LocalPushDiscountReminderWorker worker) {
      k_2.g(worker, "this$0");
      // Title and message are read from resources at show time. The extra pair carries
      // param_push_discount with the value discount_value.
      worker.notificationHelper.showPriorityNotification(new NotificationModel(null, worker.resources.getString(R.string.notification_discount_title), null, null, worker.resources.getString(R.string.notification_discount_message), false, c0_2.b(t_2.a("param_push_discount", "discount_value")), 45, null));
      return x_2.a;
   }

   @Override
   public io.reactivex.x_2<ListenableWorker.Result> createWork() {
      io.reactivex.x_2 subscriptionState = this.validateSubscriptionUseCase.execute();
      final class ReminderForState extends wm.l_2<d_2> implements l_2<PurchaseState, d_2> {
         ReminderForState() {
            super(1);
         }

         @Override
         public final d_2 invoke(PurchaseState state) {
            k_2.g(state, "it");
            // Only Idle leads to a notification. Any other purchase state completes without
            // showing anything.
            return state instanceof PurchaseState.Idle ? LocalPushDiscountReminderWorker.access$getReminderCompletable(LocalPushDiscountReminderWorker.this) : io.reactivex.b_2.g();
         }
      }
      final l_2 stateMapper = new ReminderForState();
      io.reactivex.b_2 reminder = subscriptionState.o(state -> mapAgreementToCompletable(stateMapper, state));
      final class ReminderOnError extends wm.l_2<d_2> implements l_2<Throwable, d_2> {
         ReminderOnError() {
            super(1);
         }

         @Override
         public final d_2 invoke(Throwable error) {
            k_2.g(error, "it");
            // A failed subscription check still shows the reminder, so errors lean toward
            // notifying.
            return LocalPushDiscountReminderWorker.access$getReminderCompletable(LocalPushDiscountReminderWorker.this);
         }
      }
      final l_2 errorMapper = new ReminderOnError();
      // Both paths end in Result.success, so a failed check is never reported as failure or retry.
      // An error thrown while showing the notification is not mapped here.
      io.reactivex.x_2 result = reminder.x(error -> mapErrorToCompletable(errorMapper, error)).G(() -> successResult());
      k_2.f(result, "override fun createWork(\u2026 Result.success() }\n    }");
      return result;
   }

   /**
    * Holds the shared dependencies and builds a new worker on every createWorker call.
    */
   public static final class WorkerFactory implements ChildWorkerCreator {
      private final Resources resources;
      private final NotificationSink notificationsHelper;
      private final BasePurchaseUseCase validateSubscriptionUseCase;

      public WorkerFactory(Resources resources, NotificationSink notificationsHelper, BasePurchaseUseCase validateSubscriptionUseCase) {
         k_2.g(resources, "resources");
         k_2.g(notificationsHelper, "notificationsHelper");
         k_2.g(validateSubscriptionUseCase, "validateSubscriptionUseCase");
         this.resources = resources;
         this.notificationsHelper = notificationsHelper;
         this.validateSubscriptionUseCase = validateSubscriptionUseCase;
      }

      @Override
      public ListenableWorker createWorker(Context appContext, WorkerParameters params) {
         k_2.g(appContext, "appContext");
         k_2.g(params, "params");
         return new LocalPushDiscountReminderWorker(appContext, params, this.resources, this.notificationsHelper, this.validateSubscriptionUseCase);
      }
   }
}
