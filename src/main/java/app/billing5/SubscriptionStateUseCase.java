/*
 * Produces ReferralData for the current user. After gift options succeed, it fetches the user and
 * the stored purchases together and maps them into a PurchaseState with the web-payment flag. That
 * state is paired with the user's invited-friends count. Unlike BillingUseCase, nothing is
 * uploaded or refreshed here; the result only reads state.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.billing3.Purchase2;
import app.entity.GiftSubscriptionEntity;
import app.entity.User;
import app.prefs.AppPreferences;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.Single;

import java.util.List;

import mapper.WorkoutProgressMapper;

import userdata.UserAuthRepository;
import userdata.UserDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStateUseCase extends BaseSingleUseCase<ReferralData> {
    private final AppPreferences preference;
    private final UserAuthRepository userAuthRepository;
    private final UserDataRepository userDataRepository;
    private final BillingRepository purchasesRepository;
    private final WorkoutProgressMapper stateMapper;

    public SubscriptionStateUseCase(AppPreferences appPreferences, UserAuthRepository userAuthRepository2, UserDataRepository userDataRepository2, BillingRepository billingRepository, WorkoutProgressMapper workoutProgressMapper) {
        Intrinsics.checkNotNullParameter(appPreferences, "preference");
        Intrinsics.checkNotNullParameter(userAuthRepository2, "userAuthRepository");
        Intrinsics.checkNotNullParameter(userDataRepository2, "userDataRepository");
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(workoutProgressMapper, "stateMapper");
        this.preference = appPreferences;
        this.userAuthRepository = userAuthRepository2;
        this.userDataRepository = userDataRepository2;
        this.purchasesRepository = billingRepository;
        this.stateMapper = workoutProgressMapper;
    }

    private final Single<List<Purchase2>> getPurchases() {
        return this.purchasesRepository.loadInAppProducts();
    }

    private final Single<User> getUserData() {
        return this.userDataRepository.getUser();
    }

    /**
     * Ignores the gift-options result. zip emits once both the user and the purchases have
     * succeeded, and an error from either one fails the whole Single.
     */
    private static final Single zipUserAndPurchases(SubscriptionStateUseCase subscriptionStateUseCase, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        Single<User> userData = subscriptionStateUseCase.getUserData();
        Single<List<Purchase2>> purchases = subscriptionStateUseCase.getPurchases();
        return Single.zip(userData, purchases, (user, list) -> createReferralData(subscriptionStateUseCase, user, list));
    }

    /**
     * Builds the state with the same mapper call as BillingUseCase, so the two use cases agree on
     * the state for equal inputs.
     */
    private static final ReferralData createReferralData(SubscriptionStateUseCase subscriptionStateUseCase, User user, List list) {
        Intrinsics.checkNotNullParameter(subscriptionStateUseCase, "this$0");
        Intrinsics.checkNotNullParameter(user, "t1");
        Intrinsics.checkNotNullParameter(list, "t2");
        GiftSubscriptionEntity referralInfo;
        // Users without referral info count as having invited no friends.
        return new ReferralData(subscriptionStateUseCase.stateMapper.mapProgress(user, list, subscriptionStateUseCase.preference.isWebPaymentEnabled()), (referralInfo = user.getReferralInfo()) != null ? referralInfo.getInvitedFriendsCount() : 0);
    }

    @Override
    protected Single<ReferralData> buildUseCaseCompletable() {
        Single<ReferralData> referralData = this.userAuthRepository.getGiftOptions().flatMap(obj -> zipUserAndPurchases(this, obj));
        Intrinsics.checkNotNullExpressionValue(referralData, "override fun buildUseCas…   })\n            }\n    }");
        return referralData;
    }
}
