/*
 * Supplies RemoveEmailUseCase objects from six injected providers, one for each dependency the use
 * case takes. Every get call pulls a value from each provider and constructs a new use case, so a
 * request stored on one instance is never seen by another. create is a static wrapper over the
 * constructor, and newInstance builds a use case from dependencies the caller already holds.
 */
package app.usecase;

import app.billing.repository.BillingRepository;
import app.prefs.AppPreferences;
import app.segment.UserSegmentRepository;

import food2.FoodRepository;

import javax.inject.Provider;

import userdata.UserDataRepository;

import workout2.WorkoutApi;

public final class RemoveEmailUseCaseFactory implements Provider<RemoveEmailUseCase> {
    
    /**
     * None of the six providers is checked for null here; a null one surfaces as a
     * NullPointerException on the first get.
     */
    private final Provider<UserDataRepository> userRepositoryProvider;
    
    private final Provider<WorkoutApi> progressRepositoryProvider;
    
    private final Provider<UserSegmentRepository> weightHistoryRepositoryProvider;
    
    private final Provider<FoodRepository> foodRepositoryProvider;
    
    private final Provider<AppPreferences> preferenceProvider;
    
    private final Provider<BillingRepository> purchasesRepositoryProvider;

    public RemoveEmailUseCaseFactory(Provider<UserDataRepository> userRepositoryProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<AppPreferences> preferenceProvider, Provider<BillingRepository> purchasesRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.progressRepositoryProvider = progressRepositoryProvider;
        this.weightHistoryRepositoryProvider = weightHistoryRepositoryProvider;
        this.foodRepositoryProvider = foodRepositoryProvider;
        this.preferenceProvider = preferenceProvider;
        this.purchasesRepositoryProvider = purchasesRepositoryProvider;
    }

    /**
     * Returns a new factory on each call; nothing here caches factories.
     */
    public static RemoveEmailUseCaseFactory create(Provider<UserDataRepository> userRepositoryProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<AppPreferences> preferenceProvider, Provider<BillingRepository> purchasesRepositoryProvider) {
        return new RemoveEmailUseCaseFactory(userRepositoryProvider, progressRepositoryProvider, weightHistoryRepositoryProvider, foodRepositoryProvider, preferenceProvider, purchasesRepositoryProvider);
    }

    /**
     * Bypasses the providers; the use case constructor still throws NullPointerException on any
     * null argument.
     */
    public static RemoveEmailUseCase newInstance(UserDataRepository userDataRepository, WorkoutApi workoutApi, UserSegmentRepository userSegmentRepository, FoodRepository foodRepository, AppPreferences appPreferences, BillingRepository billingRepository) {
        return new RemoveEmailUseCase(userDataRepository, workoutApi, userSegmentRepository, foodRepository, appPreferences, billingRepository);
    }

    @Override
    public RemoveEmailUseCase get() {
        // Providers are read in the order the use case constructor takes its arguments, and each
        // is read once per get.
        UserDataRepository userDataRepository = this.userRepositoryProvider.get();
        WorkoutApi workoutApi = this.progressRepositoryProvider.get();
        UserSegmentRepository userSegmentRepository = this.weightHistoryRepositoryProvider.get();
        FoodRepository foodRepository = this.foodRepositoryProvider.get();
        AppPreferences appPreferences = this.preferenceProvider.get();
        BillingRepository billingRepository = this.purchasesRepositoryProvider.get();
        
        // Dependencies flow straight into the constructor, which null-checks each before storing
        // it.
        return new RemoveEmailUseCase(userDataRepository, workoutApi, userSegmentRepository, foodRepository, appPreferences, billingRepository);
    }
}
