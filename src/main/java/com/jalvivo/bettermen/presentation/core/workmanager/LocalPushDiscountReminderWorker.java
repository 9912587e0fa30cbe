/*
 * Runs as a WorkManager RxWorker that decides whether to show a local discount notification.
 * createWork asks BasePurchaseUseCase for the purchase state. An Idle state leads to
 * buildReminderCompletable, which shows a priority notification with a title and message taken
 * from resources; any other state completes without showing anything. If the chain fails,
 * onErrorResumeNext shows the reminder instead, and completion maps to Result.success().
 * WorkerFactory holds the shared dependencies and builds one worker for each WorkManager request.
 */
package com.jalvivo.bettermen.presentation.core.workmanager;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.billing3.PurchaseState;

import com.jalvivo.bettermen.R;

import io.reactivex.CompletableSource;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.notification.NotificationModel;
import app.notification.NotificationSink;

import app.billing5.BasePurchaseUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import reminder.worker.ChildWorkerCreator;

public final class LocalPushDiscountReminderWorker extends RxWorker {
   private final Resources resources;
   private final NotificationSink notificationHelper;
   /**
    * Supplies the purchase state that decides whether the reminder is shown.
    */
   private final BasePurchaseUseCase validateSubscriptionUseCase;

   public LocalPushDiscountReminderWorker(Context context, WorkerParameters workerParameters, Resources resources, NotificationSink notificationHelper, BasePurchaseUseCase validateSubscriptionUseCase) {
      super(context, workerParameters);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
      Intrinsics.checkNotNullParameter(resources, "resources");
      Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
      Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
      this.resources = resources;
      this.notificationHelper = notificationHelper;
      this.validateSubscriptionUseCase = validateSubscriptionUseCase;
   }

   /**
    * Adapts the Kotlin function objects to the Rx function interfaces, casting each result to
    * CompletableSource.
    */
   private static final CompletableSource mapAgreementToCompletable(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (CompletableSource)function.invoke(value);
   }

   private static final CompletableSource mapErrorToCompletable(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (CompletableSource)function.invoke(value);
   }

   private static final ListenableWorker.Result successResult() {
      return ListenableWorker.Result.success();
   }

   public static final io.reactivex.Completable access$getReminderCompletable(LocalPushDiscountReminderWorker worker) {
      return worker.buildReminderCompletable();
   }

   /**
    * fromCallable defers the notification until the Completable is subscribed, so building it
    * inside the mapper shows nothing by itself; any exception thrown while showing it becomes an
    * onError.
    */
   private final io.reactivex.Completable buildReminderCompletable() {
      LocalPushDiscountReminderWorker worker = this;
      io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(() -> showDiscountNotification(worker));
      Intrinsics.checkNotNullExpressionValue(completable, "fromCallable {\n         \u2026)\n            )\n        }");
      return completable;
   }

   private static final Unit showDiscountNotification(LocalPushDiscountReminderWorker worker) {
      Intrinsics.checkNotNullParameter(worker, "this$0");
      // NotificationModel receives the title and message strings and an extras map with
      // param_push_discount set to discount_value; the remaining arguments are passed exactly as
      // given.
      worker.notificationHelper.showPriorityNotification(new NotificationModel(null, worker.resources.getString(R.string.notification_discount_title), null, null, worker.resources.getString(R.string.notification_discount_message), false, MapsKt.mapOf(TuplesKt.to("param_push_discount", "discount_value")), 45, null));
      return Unit.INSTANCE;
   }

   @Override
   public io.reactivex.Single<ListenableWorker.Result> createWork() {
      io.reactivex.Single subscriptionState = this.validateSubscriptionUseCase.execute();
      final class ReminderForState extends kotlin.jvm.internal.Lambda<CompletableSource> implements Function1<PurchaseState, CompletableSource> {
         ReminderForState() {
            super(1);
         }

         @Override
         public final CompletableSource invoke(PurchaseState state) {
            Intrinsics.checkNotNullParameter(state, "it");
            // Only PurchaseState.Idle leads to the notification. Every other state maps to
            // Completable.complete(), so the worker still finishes with success.
            return state instanceof PurchaseState.Idle ? LocalPushDiscountReminderWorker.access$getReminderCompletable(LocalPushDiscountReminderWorker.this) : io.reactivex.Completable.complete();
         }
      }
      final Function1 stateMapper = new ReminderForState();
      io.reactivex.Completable reminder = subscriptionState.flatMapCompletable(state -> mapAgreementToCompletable(stateMapper, state));
      final class ReminderOnError extends kotlin.jvm.internal.Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
         ReminderOnError() {
            super(1);
         }

         @Override
         public final CompletableSource invoke(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "it");
            // Any error upstream of onErrorResumeNext lands here, whether it comes from the
            // purchase-state Single or from showing the notification in the Idle branch. In both
            // cases the reminder is shown, and if that also throws, the returned Single errors
            // instead of succeeding.
            return LocalPushDiscountReminderWorker.access$getReminderCompletable(LocalPushDiscountReminderWorker.this);
         }
      }
      final Function1 errorMapper = new ReminderOnError();
      // toSingle turns the Completable's completion into Result.success(); no path here builds
      // Result.failure() or a retry.
      io.reactivex.Single result = reminder.onErrorResumeNext(error -> mapErrorToCompletable(errorMapper, error)).toSingle(() -> successResult());
      Intrinsics.checkNotNullExpressionValue(result, "override fun createWork(\u2026 Result.success() }\n    }");
      return result;
   }

   /**
    * Creates each worker with the dependencies held here, passing through the appContext and
    * WorkerParameters that WorkManager supplies for that request.
    */
   public static final class WorkerFactory implements ChildWorkerCreator {
      private final Resources resources;
      private final NotificationSink notificationsHelper;
      private final BasePurchaseUseCase validateSubscriptionUseCase;

      public WorkerFactory(Resources resources, NotificationSink notificationsHelper, BasePurchaseUseCase validateSubscriptionUseCase) {
         Intrinsics.checkNotNullParameter(resources, "resources");
         Intrinsics.checkNotNullParameter(notificationsHelper, "notificationsHelper");
         Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
         this.resources = resources;
         this.notificationsHelper = notificationsHelper;
         this.validateSubscriptionUseCase = validateSubscriptionUseCase;
      }

      @Override
      public ListenableWorker createWorker(Context appContext, WorkerParameters params) {
         Intrinsics.checkNotNullParameter(appContext, "appContext");
         Intrinsics.checkNotNullParameter(params, "params");
         return new LocalPushDiscountReminderWorker(appContext, params, this.resources, this.notificationsHelper, this.validateSubscriptionUseCase);
      }
   }
}
