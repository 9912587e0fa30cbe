/*
 * Hosts the subscription screen. It shows the yearly plans' prices, starts the store purchase when
 * the buy button is tapped, and hands completed purchases to SubscriptionPresenter. Dependencies
 * are injected into public fields from initViews, and their getters throw until then. Purchase
 * updates are observed between onStart and onStop, and views are looked up through a cache that
 * onDestroyView clears. The congratulation screen returns through onActivityResult, which
 * refreshes the host Listener or hides the loading layer.
 */
package subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing.BillingErrors;
import app.billing2.RxBillingExtKt;
import food.Listener;
import app.fragment.BaseFragment;
import locale.LegalLinksProvider;
import app.log.LogFacade;
import app.mapper.PurchaseMapper;
import app.rx.observer.LoggingCompletableObserver;
import app.resources.ViewIds;
import app.billing4.BillingRepository;
import app.ui.util.LegalTextKt;
import app.ui.util.ViewExtensionsKt;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionFragment extends BaseFragment implements SubscriptionView {
   /**
    * Shared factory whose create returns a new fragment on every call.
    */
   public static final SubscriptionFragmentFactory FACTORY = new SubscriptionFragmentFactory(null);
   public PurchaseMapper billingMapper;
   /**
    * Subscriptions owned by this fragment, kept separate from the presenter's.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();
   public LegalLinksProvider policiesMapper;
   public SubscriptionPresenter presenter;
   public BillingRepository rxBilling;
   /**
    * Set in onAttach only when the host Context implements Listener, and set back to null in
    * onDetach.
    */
   private Listener subscriptionListener;
   private Toolbar toolbar;
   /**
    * Maps view ids to views found in the current layout. It is cleared with each view hierarchy so
    * that views from a destroyed layout are not reused.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Passes the injected provider's links to the legal text view, so it needs policiesMapper
    * injected and the view already created.
    */
   private final void bindLegalText() {
      AppCompatTextView legalTextView = (AppCompatTextView)this.findViewCached(ViewIds.legalTextView);
      Intrinsics.checkNotNullExpressionValue(legalTextView, "legalTextView");
      LegalTextKt.setLegalLinks(legalTextView, this.getPoliciesMapper().getLegalLinks());
   }

   /**
    * Static bridge that lets the local callback classes reach the private handleError.
    */
   public static final void forwardError(SubscriptionFragment fragment, Throwable error) {
      fragment.handleError(error);
   }

   /**
    * A BillingErrors.UserCanceledError and every other error go to different presenter report
    * calls. Each call logs one analytics event with the view model's plan id.
    */
   private final void handleError(Throwable error) {
      if(error instanceof BillingErrors.UserCanceledError) {
         this.getPresenter().reportPurchaseError();
      } else {
         this.getPresenter().reportPurchaseCancel();
      }
   }

   /**
    * These helpers adapt a Kotlin Function1 to an Rx Consumer and fail fast if the function is
    * null.
    */
   private static final void invokeBuyCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeErrorCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokePurchaseCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   /**
    * Registers for store purchase updates. The real work happens in the two callbacks passed to
    * purchaseUpdates; the stream's own items and errors then go to the no-op consumers.
    */
   private final void observePurchases() {
      CompositeDisposable disposables = this.disposables;

      final class PurchaseCallback extends Lambda implements Function1 {
         PurchaseCallback() {
            super(1);
         }

         /**
          * Maps the billing library purchase to the app's Purchase2 and lets the presenter send it
          * to the backend. It then records success analytics without waiting for the backend
          * reply.
          */
         public final void onPurchase(Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            Purchase2 mapped = SubscriptionFragment.this.getBillingMapper().map(purchase);
            SubscriptionFragment.this.getPresenter().handlePurchase(mapped);
            SubscriptionFragment.this.getPresenter().reportPurchaseSuccess();
         }

         @Override
         public Object invoke(Object value) {
            onPurchase((Purchase)value);
            return Unit.INSTANCE;
         }
      }

      final class PurchaseErrorCallback extends Lambda implements Function1 {
         PurchaseErrorCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            invoke((Throwable)value);
            return Unit.INSTANCE;
         }

         /**
          * Errors on the update stream take the same handleError path as a failed buy request.
          */
         public final void invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SubscriptionFragment.forwardError(SubscriptionFragment.this, it);
         }
      }

      // The subscription is kept in disposables, which onStop clears.
      Flowable purchases = RxBillingExtKt.purchaseUpdates(this.getRxBilling(), new PurchaseCallback(), new PurchaseErrorCallback());
      Function1 purchaseNoOp = PurchaseNoOp.INSTANCE;
      Consumer onNext = value -> SubscriptionFragment.invokePurchaseCallback(purchaseNoOp, value);
      Function1 errorNoOp = ErrorNoOp.INSTANCE;
      disposables.add(purchases.subscribe(onNext, value -> SubscriptionFragment.invokeErrorCallback(errorNoOp, value)));
   }

   /**
    * Click handler for the buy button. It only delegates to the presenter, which applies the plan
    * and calls back onSubscriptionSelected.
    */
   private static final void onSubscribeButtonClicked(SubscriptionFragment fragment, View clicked) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getPresenter().onSubscribeClicked();
   }

   /**
    * Switches the activity toolbar's logo between VISIBLE (0) and GONE (8). It throws if
    * onCreateView has not yet set the toolbar.
    */
   private final void setLogoVisible(boolean visible) {
      Toolbar current = this.toolbar;
      Toolbar bar = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
         bar = null;
      }

      ((ImageView)bar.findViewById(R.id.appLogo)).setVisibility(visible ? 0 : 8);
   }

   /**
    * Launches the store purchase flow for the given subscription id from the host activity;
    * requireActivity throws if the fragment is detached. A completed purchase reaches the app
    * through the update stream in observePurchases, so this chain only logs and forwards errors.
    */
   private final void startBuySubscription(String subscriptionId) {
      BillingRepository billing = this.getRxBilling();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      Completable purchase = RxBillingExtKt.purchase(billing, activity, subscriptionId, ProductType.SUBSCRIPTION);

      final class BuyErrorCallback extends Lambda implements Function1 {
         BuyErrorCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            invoke((Throwable)value);
            return Unit.INSTANCE;
         }

         /**
          * Logs the failure with its throwable before forwarding it to handleError.
          */
         public final void invoke(Throwable error) {
            LogFacade.broadcaster.logMessageWithThrowable(error, "Did not manage to buy subscription");
            SubscriptionFragment owner = SubscriptionFragment.this;
            Intrinsics.checkNotNullExpressionValue(error, "error");
            SubscriptionFragment.forwardError(owner, error);
         }
      }

      Function1 errorCallback = new BuyErrorCallback();
      purchase.doOnError(value -> SubscriptionFragment.invokeBuyCallback(errorCallback, value)).subscribe(new LoggingCompletableObserver());
   }

   /**
    * Returns the cached view for the id, or else searches the current root view and caches a
    * non-null hit. Misses are not cached, so a later call searches again. Before onCreateView
    * returns or after onDestroyView, getView is null and the result is null. For example, the
    * first call for buyButton searches and stores the view, and the second call returns the stored
    * one.
    */
   public View findViewCached(int id) {
      Map<Integer, View> cache = this.viewCache;
      View cached = cache.get(id);
      View result = cached;
      if(cached == null) {
         View root = this.getView();
         View found;
         if(root != null) {
            found = root.findViewById(id);
         } else {
            found = null;
         }

         result = found;
         if(found != null) {
            cache.put(id, found);
            result = found;
         }
      }

      return result;
   }

   /**
    * These getters act as late-initialized fields: while a field is null they throw
    * UninitializedPropertyAccessException naming it, so the return null after the throw is never
    * reached.
    */
   public final PurchaseMapper getBillingMapper() {
      PurchaseMapper mapper = this.billingMapper;
      if(mapper != null) {
         return mapper;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("billingMapper");
         return null;
      }
   }

   public final LegalLinksProvider getPoliciesMapper() {
      LegalLinksProvider provider = this.policiesMapper;
      if(provider != null) {
         return provider;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("policiesMapper");
         return null;
      }
   }

   public final SubscriptionPresenter getPresenter() {
      SubscriptionPresenter current = this.presenter;
      if(current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   public final BillingRepository getRxBilling() {
      BillingRepository billing = this.rxBilling;
      if(billing != null) {
         return billing;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("rxBilling");
         return null;
      }
   }

   /**
    * Both request codes are handled the same way. RESULT_OK (-1) asks the host Listener, if there
    * is one, to refresh, and RESULT_CANCELED (0) hides the loading layer. Any other result or
    * request code has no further effect.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(requestCode == 42 || requestCode == 41) {
         if(resultCode == -1) {
            Listener listener = this.subscriptionListener;
            if(listener != null) {
               listener.onRefresh();
            }

            return;
         }

         if(requestCode == 42) {
            if(resultCode == 0) {
               this.setLoading(false);
               return;
            }
         }

         if(requestCode == 41) {
            if(resultCode == 0) {
               this.setLoading(false);
               return;
            }
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      if(context instanceof Listener) {
         this.subscriptionListener = (Listener)context;
      }

   }

   /**
    * getRxBilling is read here, so rxBilling must already be injected when onCreate runs, or the
    * call throws. A BillingConnectionManager built on the repository is registered as an observer
    * of this fragment's lifecycle.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getLifecycle().addObserver(new BillingConnectionManager<>(this.getRxBilling()));
   }

   /**
    * The toolbar is looked up in the host activity, not in the inflated layout, so the activity
    * must contain R.id.toolbar or the null check throws.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(R.layout.activity_subscription_main, container, false);
      View toolbarView = this.requireActivity().findViewById(R.id.toolbar);
      Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findViewById(R.id.toolbar)");
      this.toolbar = (Toolbar)toolbarView;
      // The app logo stays hidden while this screen's view exists. onDestroyView shows it again.
      this.setLogoVisible(false);
      return root;
   }

   /**
    * Shows the logo again before the view goes away, then empties the view cache so that the next
    * view hierarchy is searched fresh.
    */
   @Override
   public void onDestroyView() {
      this.setLogoVisible(true);
      super.onDestroyView();
      this.clearViews();
   }

   @Override
   public void onDetach() {
      this.subscriptionListener = null;
      super.onDetach();
   }

   /**
    * Returns the injected presenter instead of building one, so injection must come before any
    * call.
    */
   @Override
   protected BasePresenter<?> createPresenter() {
      return this.getPresenter();
   }

   @Override
   public void clearViews() {
      this.viewCache.clear();
   }

   /**
    * Fills the injected fields through the app's view-model component.
    */
   @Override
   protected void initViews() {
      App.companion.getInstance().getViewModelComponent().inject(this);
   }

   /**
    * Purchase updates are observed from onStart until onStop clears them, once for each pass
    * through this pair.
    */
   @Override
   public void onStart() {
      super.onStart();
      this.observePurchases();
   }

   /**
    * clear, unlike dispose, leaves the container usable for the next onStart.
    */
   @Override
   public void onStop() {
      super.onStop();
      this.disposables.clear();
   }

   /**
    * Called back by the presenter after it has applied the plan.
    */
   @Override
   public void onSubscriptionSelected(String subscriptionId) {
      Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
      this.startBuySubscription(subscriptionId);
   }

   /**
    * The view is bound before loadSkuDetails so that the price callback can reach it. The close
    * icon is then hidden and the buy button is wired to the presenter.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SubscriptionPresenter currentPresenter = this.getPresenter();
      currentPresenter.bindView(this);
      currentPresenter.loadSkuDetails();
      this.bindLegalText();
      AppCompatImageView ivClose = (AppCompatImageView)this.findViewCached(ViewIds.ivClose);
      Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
      ViewExtensionsKt.setGone(ivClose);
      ((PulsatingButtonView)this.findViewCached(ViewIds.buyButton)).setOnClickListener(clicked -> SubscriptionFragment.onSubscribeButtonClicked(this, clicked));
      // 16 = strike-through text for the old price
      ((TextView)this.findViewCached(ViewIds.oldPriceTextView)).setPaintFlags(16);
   }

   /**
    * Shows or hides the loading layer. The presenter turns it on when the backend request starts,
    * and onActivityResult turns it off on a cancelled result.
    */
   @Override
   public void setLoading(boolean isLoading) {
      if(isLoading) {
         View loading = this.findViewCached(ViewIds.layoutLoading);
         Intrinsics.checkNotNullExpressionValue(loading, "layoutLoading");
         ViewExtensionsKt.setVisible(loading);
      } else {
         View loading = this.findViewCached(ViewIds.layoutLoading);
         Intrinsics.checkNotNullExpressionValue(loading, "layoutLoading");
         ViewExtensionsKt.setGone(loading);
      }

   }

   /**
    * On RESULT_OK, onActivityResult refreshes the host Listener; on a cancel it hides the loading
    * layer.
    */
   @Override
   public void showCongrats(String subscriptionId) {
      Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
      CongratsActivity.Companion factory = CongratsActivity.factory;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // Uses request code 42 so that onActivityResult handles the result.
      this.startActivityForResult(factory.createIntent(activity, 4, subscriptionId), 42);
   }

   /**
    * The strike-through for the old price is set once in onViewCreated, not here.
    */
   @Override
   public void showPrices(String oldPrice, String newPrice) {
      Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
      Intrinsics.checkNotNullParameter(newPrice, "newPrice");
      ((TextView)this.findViewCached(ViewIds.newPriceTextView)).setText(newPrice);
      ((TextView)this.findViewCached(ViewIds.oldPriceTextView)).setText(oldPrice);
      // The offer text combines the new price with the same legal links used by the legal text
      // view.
      AppCompatTextView infoTextView = (AppCompatTextView)this.findViewCached(ViewIds.subscriptionInfoTextView);
      Intrinsics.checkNotNullExpressionValue(infoTextView, "subscriptionInfoTextView");
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      LegalTextKt.setOneYearOfferText(infoTextView, context, newPrice, this.getPoliciesMapper().getLegalLinks());
   }

   /**
    * Has only a private no-argument constructor and a public one that takes a
    * DefaultConstructorMarker. The marker is ignored and may be null, as FACTORY passes it.
    */
   public static final class SubscriptionFragmentFactory {
      private SubscriptionFragmentFactory() {
      }

      public SubscriptionFragmentFactory(DefaultConstructorMarker marker) {
         this();
      }

      public final SubscriptionFragment create() {
         return new SubscriptionFragment();
      }
   }
}
