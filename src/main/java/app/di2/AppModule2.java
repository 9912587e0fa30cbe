/*
 * Builds three billing objects by hand: a BillingRepositoryImpl over a new BillingDataSource, a
 * WorkoutProgressMapperImpl, and a BillingUseCase assembled from preferences, user repositories, a
 * purchases repository and that mapper type. Every method creates a fresh object per call, so any
 * sharing of instances depends on how callers hold them.
 */
package app.di2;

import android.content.Context;
import app.billing4.BillingRepository;
import app.billing4.BillingRepositoryImpl;
import app.billing5.BasePurchaseUseCase;
import app.billing5.BillingUseCase;
import app.prefs.AppPreferences;
import billingsource.BillingDataSource;
import kotlin.jvm.internal.Intrinsics;
import mapper.WorkoutProgressMapper;
import mapper.WorkoutProgressMapperImpl;
import userdata.UserAuthRepository;
import userdata.UserDataRepository;

public final class AppModule2 {
    public BillingRepository provideApiLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Two BillingRepository types are involved: this returns the app.billing4 one, while
        // provideAccountState takes app.billing.repository's, so this result cannot be passed
        // there.
        return new BillingRepositoryImpl(new BillingDataSource(context, null, 2, null));
    }
    public WorkoutProgressMapper provideSubscriptionStateMapper() {
        return new WorkoutProgressMapperImpl();
    }
    /**
     * Every argument is null-checked first, so a missing dependency fails here rather than inside
     * BillingUseCase.
     */
    public BasePurchaseUseCase provideAccountState(AppPreferences preference, UserDataRepository userDataRepository, UserAuthRepository userAuthRepository, app.billing.repository.BillingRepository purchasesRepository, WorkoutProgressMapper subscriptionStateMapper) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(userAuthRepository, "userAuthRepository");
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(subscriptionStateMapper, "subscriptionStateMapper");
        return new BillingUseCase(preference, userDataRepository, userAuthRepository, purchasesRepository, subscriptionStateMapper);
    }

}
