package app.billing5;

import app.billing.repository.BillingRepository;
import app.billing3.Purchase2;
import app.entity.ReferralInfo;
import app.entity.User;
import app.prefs.AppPreferences;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.x_2;

import java.util.List;

import mapper.WorkoutProgressMapper;

import userdata.UserAuthRepository;
import userdata.UserDataRepository;

/**
 * Builds the subscription state together with the invited-friends count for the current user.
 */
public final class SubscriptionStateUseCase extends BaseSingleUseCase<ReferralData> {
    private final AppPreferences preference;
    private final UserAuthRepository userAuthRepository;
    private final UserDataRepository userDataRepository;
    private final BillingRepository purchasesRepository;
    private final WorkoutProgressMapper stateMapper;

    public SubscriptionStateUseCase(AppPreferences appPreferences, UserAuthRepository userAuthRepository2, UserDataRepository userDataRepository2, BillingRepository billingRepository, WorkoutProgressMapper workoutProgressMapper) {
        wm.Intrinsics.checkNotNullParameter(appPreferences, "preference");
        wm.Intrinsics.checkNotNullParameter(userAuthRepository2, "userAuthRepository");
        wm.Intrinsics.checkNotNullParameter(userDataRepository2, "userDataRepository");
        wm.Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        wm.Intrinsics.checkNotNullParameter(workoutProgressMapper, "stateMapper");
        super();
        this.preference = appPreferences;
        this.userAuthRepository = userAuthRepository2;
        this.userDataRepository = userDataRepository2;
        this.purchasesRepository = billingRepository;
        this.stateMapper = workoutProgressMapper;
    }

    private final x_2<List<Purchase2>> getPurchases() {
        return this.purchasesRepository.loadInAppProducts();
    }

    private final x_2<User> getUserData() {
        return this.userDataRepository.getUser();
    }

    /**
     * The gift-options result is ignored; it only orders this step after that call. User and
     * purchases are then combined into one ReferralData.
     */
    private static final x_2 zipUserAndPurchases(SubscriptionStateUseCase subscriptionStateUseCase, Object obj) {
        wm.Intrinsics.checkNotNullParameter(obj, "it");
        x_2<User> userData = subscriptionStateUseCase.getUserData();
        x_2<List<Purchase2>> purchases = subscriptionStateUseCase.getPurchases();
        return x_2.K(userData, purchases, (user, list) -> createReferralData(subscriptionStateUseCase, user, list));
    }

    /**
     * The web-payment flag is read from preferences each time a result is built, not once per use
     * case.
     */
    private static final ReferralData createReferralData(SubscriptionStateUseCase subscriptionStateUseCase, User user, List list) {
        wm.Intrinsics.checkNotNullParameter(subscriptionStateUseCase, "this$0");
        wm.Intrinsics.checkNotNullParameter(user, "t1");
        wm.Intrinsics.checkNotNullParameter(list, "t2");
        ReferralInfo referralInfo;
        // Users without referral info count as having invited no friends.
        return new ReferralData(subscriptionStateUseCase.stateMapper.mapProgress(user, list, subscriptionStateUseCase.preference.isWebPaymentEnabled()), (referralInfo = user.getReferralInfo()) != null ? referralInfo.getInvitedFriendsCount() : 0);
    }

    @Override
    protected x_2<ReferralData> buildUseCaseCompletable() {
        // The gift-options call comes first, and the user and purchase loads are chained after it.
        x_2<ReferralData> referralData = this.userAuthRepository.getGiftOptions().n(obj -> zipUserAndPurchases(this, obj));
        wm.Intrinsics.checkNotNullExpressionValue(referralData, "override fun buildUseCas…   })\n            }\n    }");
        return referralData;
    }
}
