/*
 * Builds the user's purchase state. It fetches gift options, then the user, then the stored
 * purchases, and maps user, purchases and the web-payment flag into a PurchaseState. When the user
 * has no subscription, or has an inactive one while purchases exist, each purchase is first
 * uploaded as an in-app or subscription request and then followed by a user refresh. These uploads
 * run only once the terms state is Accepted. They are fire-and-forget on the IO scheduler, so the
 * returned state never waits for them.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.common.RxSchedulers;
import app.entity.User;
import app.prefs.AppPreferences;
import app.rx.observer.LoggingSingleObserver;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;

import io.reactivex.Single;

import java.util.List;

import mapper.WorkoutProgressMapper;

import sendresult.SendResult;

import userdata.UserAuthRepository;
import userdata.UserDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BillingUseCase extends BasePurchaseUseCase {
    private final AppPreferences preference;
    private final UserDataRepository userDataRepository;
    private final UserAuthRepository userAuthRepository;
    private final BillingRepository purchasesRepository;
    /**
     * Turns the user, the purchases and the web-payment flag into the PurchaseState through
     * mapProgress.
     */
    private final WorkoutProgressMapper subscriptionStateMapper;

    public BillingUseCase(AppPreferences appPreferences, UserDataRepository userDataRepository2, UserAuthRepository userAuthRepository2, BillingRepository billingRepository, WorkoutProgressMapper workoutProgressMapper) {
        Intrinsics.checkNotNullParameter(appPreferences, "preference");
        Intrinsics.checkNotNullParameter(userDataRepository2, "userDataRepository");
        Intrinsics.checkNotNullParameter(userAuthRepository2, "userAuthRepository");
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(workoutProgressMapper, "subscriptionStateMapper");
        this.preference = appPreferences;
        this.userDataRepository = userDataRepository2;
        this.userAuthRepository = userAuthRepository2;
        this.purchasesRepository = billingRepository;
        this.subscriptionStateMapper = workoutProgressMapper;
    }

    /**
     * Decides whether to upload the purchases, then builds the state from the same list. Both
     * BillingUseCase paths end here.
     */
    private final Single<PurchaseState> buildSubscriptionState(User user, List<Purchase2> list) {
        boolean shouldSendPurchases;
        // With no subscription, the upload happens even for an empty list, where the loop does
        // nothing. With an inactive subscription and two purchases, both are uploaded. With an
        // active subscription, nothing is uploaded.
        if (user.getSubscription() == null || (!user.getSubscription().isActive() && !list.isEmpty())) {
            shouldSendPurchases = true;
        } else {
            shouldSendPurchases = false;
        }
        if (shouldSendPurchases) {
            for (Purchase2 purchase2 : list) {
                processPurchase(purchase2);
            }
        }
        // The state is computed eagerly at call time from the list as loaded, so it never reflects
        // the user refreshes started above.
        Single<PurchaseState> state = Single.just(this.subscriptionStateMapper.mapProgress(user, list, this.preference.isWebPaymentEnabled()));
        Intrinsics.checkNotNullExpressionValue(state, "just(subscriptionStateMa…preference.isWebPayment))");
        return state;
    }

    /**
     * Uploads one in-app purchase and refreshes the user afterwards; it does nothing unless the
     * terms state is SendResult.Accepted.
     */
    private final void purchaseInApp(Purchase2 purchase2) {
        if (this.preference.getTermsState() instanceof SendResult.Accepted) {
            BillingRepository billingRepository = this.purchasesRepository;
            String orderId = purchase2.getOrderId();
            long time = purchase2.getTime();
            String token = purchase2.getToken();
            String id = purchase2.getId();
            // The in-app model takes the token before the orderId, while the subscription model
            // takes the orderId first. The Single is subscribed here and not returned, so its
            // errors reach only the LoggingSingleObserver.
            billingRepository.queryInAppProductDetails(new InAppProductRequestModel(id, token, orderId, time)).flatMap(obj -> refreshUserAfterInApp(this, obj)).subscribeOn(RxSchedulers.instance.ioScheduler()).subscribe(new LoggingSingleObserver<>());
        }
    }

    /**
     * The upload response is ignored; only a successful upload leads on to refreshUser.
     */
    private static final Single refreshUserAfterInApp(BillingUseCase billingUseCase, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return billingUseCase.userDataRepository.refreshUser();
    }

    /**
     * Same as purchaseInApp but for subscriptions, with the same terms gate.
     */
    private final void purchaseSubscription(Purchase2 purchase2) {
        if (this.preference.getTermsState() instanceof SendResult.Accepted) {
            BillingRepository billingRepository = this.purchasesRepository;
            billingRepository.querySubscriptionDetails(new SubscriptionRequestModel(purchase2.getId(), purchase2.getOrderId(), purchase2.getToken(), purchase2.getTime())).flatMap(obj -> refreshUserAfterSubscription(this, obj)).subscribeOn(RxSchedulers.instance.ioScheduler()).subscribe(new LoggingSingleObserver<>());
        }
    }

    private static final Single refreshUserAfterSubscription(BillingUseCase billingUseCase, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return billingUseCase.userDataRepository.refreshUser();
    }

    /**
     * Purchases of any type other than INAPP or SUBSCRIPTION are skipped silently.
     */
    private final void processPurchase(Purchase2 purchase2) {
        if (purchase2.getType() == ProductType.INAPP) {
            purchaseInApp(purchase2);
        } else if (purchase2.getType() == ProductType.SUBSCRIPTION) {
            purchaseSubscription(purchase2);
        }
    }

    /**
     * Discards the gift-options result and continues with the stored user.
     */
    private static final Single loadUser(BillingUseCase billingUseCase, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return billingUseCase.userDataRepository.getUser();
    }

    @Override
    protected Single<PurchaseState> buildUseCaseCompletable() {
        Single giftOptions = this.userAuthRepository.getGiftOptions();
        Single user = giftOptions.flatMap(obj -> loadUser(this, obj));
        Single state = user.flatMap(obj -> loadPurchaseState(this, (User) obj));
        Intrinsics.checkNotNullExpressionValue(state, "override fun buildUseCas…it) }\n            }\n    }");
        return state;
    }

    /**
     * Loads the purchases for the given user and then hands both to buildSubscriptionState.
     */
    private static final Single loadPurchaseState(BillingUseCase billingUseCase, User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Single purchases = billingUseCase.purchasesRepository.loadInAppProducts();
        return purchases.flatMap(obj -> buildStateForUser(billingUseCase, user, (List) obj));
    }

    private static final Single buildStateForUser(BillingUseCase billingUseCase, User user, List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        Intrinsics.checkNotNullExpressionValue(user, "user");
        return billingUseCase.buildSubscriptionState(user, list);
    }
}
