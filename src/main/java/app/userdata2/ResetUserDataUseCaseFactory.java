/*
 * Provider that builds a new ResetUserDataUseCase from six dependency providers on each get call.
 * The providers are stored unread at construction, and every get pulls one value from each. The
 * use case therefore holds whatever the providers return at that moment. create and newInstance
 * mirror the constructors for building the factory or the use case directly.
 */
package app.userdata2;

import app.billing.repository.BillingRepository;
import app.prefs.AppPreferences;
import app.segment.UserSegmentRepository;
import food2.FoodRepository;
import javax.inject.Provider;
import userdata.UserDataRepository;
import workout2.WorkoutApi;

public final class ResetUserDataUseCaseFactory implements Provider {
    private final Provider<FoodRepository> foodRepositoryProvider;
    private final Provider<AppPreferences> preferenceProvider;
    private final Provider<WorkoutApi> progressRepositoryProvider;
    private final Provider<BillingRepository> purchasesRepositoryProvider;
    private final Provider<UserDataRepository> userDataRepositoryProvider;
    private final Provider<UserSegmentRepository> weightHistoryRepositoryProvider;

    /**
     * The parameter order is user data, food, workout, segment, preferences, billing, which
     * matches the use case constructor rather than the field order.
     */
    public ResetUserDataUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider, Provider<AppPreferences> preferenceProvider, Provider<BillingRepository> purchasesRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.foodRepositoryProvider = foodRepositoryProvider;
        this.progressRepositoryProvider = progressRepositoryProvider;
        this.weightHistoryRepositoryProvider = weightHistoryRepositoryProvider;
        this.preferenceProvider = preferenceProvider;
        this.purchasesRepositoryProvider = purchasesRepositoryProvider;
    }

    public static ResetUserDataUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider, Provider<AppPreferences> preferenceProvider, Provider<BillingRepository> purchasesRepositoryProvider) {
        return new ResetUserDataUseCaseFactory(userDataRepositoryProvider, foodRepositoryProvider, progressRepositoryProvider, weightHistoryRepositoryProvider, preferenceProvider, purchasesRepositoryProvider);
    }

    /**
     * Arguments go straight to the use case constructor, whose null checks reject any missing
     * dependency.
     */
    public static ResetUserDataUseCase newInstance(UserDataRepository userDataRepository, FoodRepository foodRepository, WorkoutApi progressRepository, UserSegmentRepository weightHistoryRepository, AppPreferences preference, BillingRepository purchasesRepository) {
        return new ResetUserDataUseCase(userDataRepository, foodRepository, progressRepository, weightHistoryRepository, preference, purchasesRepository);
    }

    @Override  // javax.inject.Provider
    public ResetUserDataUseCase get() {
        // Each call gives a separate use case; nothing is cached here.
        return ResetUserDataUseCaseFactory.newInstance(this.userDataRepositoryProvider.get(), this.foodRepositoryProvider.get(), this.progressRepositoryProvider.get(), this.weightHistoryRepositoryProvider.get(), this.preferenceProvider.get(), this.purchasesRepositoryProvider.get());
    }
}
