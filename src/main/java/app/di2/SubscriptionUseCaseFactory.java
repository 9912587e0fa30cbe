/*
 * Supplies the BasePurchaseUseCase that ServicesModule.provideSubscriptionValidator takes. get()
 * resolves five dependencies from their providers in declaration order (preferences, user data,
 * user auth, billing repository and workout progress mapper), then passes them through
 * provideInstance to AppModule2.provideAccountState. The constructor and create only store the
 * providers, so a failing provider surfaces at get(), not at construction.
 */
package app.di2;

import app.billing.repository.BillingRepository;

import app.prefs.AppPreferences;

import app.billing5.BasePurchaseUseCase;

import userdata.UserAuthRepository;
import userdata.UserDataRepository;

import mapper.WorkoutProgressMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SubscriptionUseCaseFactory implements Provider {
    private final AppModule2 module;
    private final Provider<AppPreferences> preferenceProvider;
    /**
     * The user data and auth repositories are the types that DataModule.provideUserStore and
     * provideUserRestStore return.
     */
    private final Provider<UserDataRepository> userDataRepositoryProvider;
    private final Provider<UserAuthRepository> userAuthRepositoryProvider;
    /**
     * This is the app.billing.repository BillingRepository returned by
     * DataModule.provideProductStore, not the app.billing4 type with the same simple name.
     */
    private final Provider<BillingRepository> billingRepositoryProvider;
    /**
     * SettingsFactory supplies this type.
     */
    private final Provider<WorkoutProgressMapper> workoutProgressMapperProvider;

    public SubscriptionUseCaseFactory(AppModule2 module, Provider<AppPreferences> preferenceProvider, Provider<UserDataRepository> userDataRepositoryProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<WorkoutProgressMapper> workoutProgressMapperProvider) {
        super();
        this.module = module;
        this.preferenceProvider = preferenceProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.userAuthRepositoryProvider = userAuthRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.workoutProgressMapperProvider = workoutProgressMapperProvider;
    }

    public static SubscriptionUseCaseFactory create(AppModule2 module, Provider<AppPreferences> preferenceProvider, Provider<UserDataRepository> userDataRepositoryProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<WorkoutProgressMapper> workoutProgressMapperProvider) {

        return new SubscriptionUseCaseFactory(module, preferenceProvider, userDataRepositoryProvider, userAuthRepositoryProvider, billingRepositoryProvider, workoutProgressMapperProvider);
    }

    public static BasePurchaseUseCase provideInstance(AppModule2 module, AppPreferences preferences, UserDataRepository userDataRepository, UserAuthRepository userAuthRepository, BillingRepository billingRepository, WorkoutProgressMapper workoutProgressMapper) {
        // Arguments go to the module in the order they arrive, and Dagger's check throws if the
        // module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideAccountState(preferences, userDataRepository, userAuthRepository, billingRepository, workoutProgressMapper));
    }

    @Override
    public BasePurchaseUseCase get() {
        return SubscriptionUseCaseFactory.provideInstance(module, preferenceProvider.get(), userDataRepositoryProvider.get(), userAuthRepositoryProvider.get(), billingRepositoryProvider.get(), workoutProgressMapperProvider.get());
    }
}
