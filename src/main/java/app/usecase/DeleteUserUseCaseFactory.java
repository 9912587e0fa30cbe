/*
 * Supplies DeleteUserUseCase objects from six injected providers, one per constructor dependency.
 * get asks every provider for its value on each call and builds a new use case, so each caller
 * gets its own instance and its own request field. create wraps the providers in a factory, and
 * newInstance skips the providers when the dependencies are already at hand.
 */
package app.usecase;

import app.billing.repository.BillingRepository;
import app.prefs.AppPreferences;
import app.segment.UserSegmentRepository;

import food2.FoodRepository;

import javax.inject.Provider;

import userdata.UserDataRepository;

import workout2.WorkoutApi;

public final class DeleteUserUseCaseFactory implements Provider<DeleteUserUseCase> {
    
    /**
     * The six providers are stored unchecked, so a null provider fails only when get dereferences
     * it.
     */
    private final Provider<UserDataRepository> userRepositoryProvider;
    
    private final Provider<WorkoutApi> progressRepositoryProvider;
    
    private final Provider<UserSegmentRepository> weightHistoryRepositoryProvider;
    
    private final Provider<FoodRepository> foodRepositoryProvider;
    
    private final Provider<AppPreferences> preferenceProvider;
    
    private final Provider<BillingRepository> purchasesRepositoryProvider;

    /**
     * Providers are kept in the same order the use case constructor takes its arguments.
     */
    public DeleteUserUseCaseFactory(Provider<UserDataRepository> userRepositoryProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<AppPreferences> preferenceProvider, Provider<BillingRepository> purchasesRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.progressRepositoryProvider = progressRepositoryProvider;
        this.weightHistoryRepositoryProvider = weightHistoryRepositoryProvider;
        this.foodRepositoryProvider = foodRepositoryProvider;
        this.preferenceProvider = preferenceProvider;
        this.purchasesRepositoryProvider = purchasesRepositoryProvider;
    }

    /**
     * Equivalent to the constructor; gives callers a static entry point.
     */
    public static DeleteUserUseCaseFactory create(Provider<UserDataRepository> userRepositoryProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<AppPreferences> preferenceProvider, Provider<BillingRepository> purchasesRepositoryProvider) {
        return new DeleteUserUseCaseFactory(userRepositoryProvider, progressRepositoryProvider, weightHistoryRepositoryProvider, foodRepositoryProvider, preferenceProvider, purchasesRepositoryProvider);
    }

    /**
     * Builds a use case directly; its null checks on each argument still apply.
     */
    public static DeleteUserUseCase newInstance(UserDataRepository userDataRepository, WorkoutApi workoutApi, UserSegmentRepository userSegmentRepository, FoodRepository foodRepository, AppPreferences appPreferences, BillingRepository billingRepository) {
        return new DeleteUserUseCase(userDataRepository, workoutApi, userSegmentRepository, foodRepository, appPreferences, billingRepository);
    }

    @Override
    public DeleteUserUseCase get() {
        // Providers are queried in constructor-argument order; whether each returns a shared or
        // new object depends on the provider, not on this factory.
        UserDataRepository userDataRepository = this.userRepositoryProvider.get();
        WorkoutApi workoutApi = this.progressRepositoryProvider.get();
        UserSegmentRepository userSegmentRepository = this.weightHistoryRepositoryProvider.get();
        FoodRepository foodRepository = this.foodRepositoryProvider.get();
        AppPreferences appPreferences = this.preferenceProvider.get();
        BillingRepository billingRepository = this.purchasesRepositoryProvider.get();
        
        // A new use case per call means a request set on one instance never leaks into another.
        return new DeleteUserUseCase(userDataRepository, workoutApi, userSegmentRepository, foodRepository, appPreferences, billingRepository);
    }
}
