/*
 * Provider that builds a new FacebookSyncUseCase from five dependency providers. Each get call
 * pulls one value from every provider and hands them to newInstance. The use case therefore holds
 * whatever those providers return at that moment, whether new or shared. The static create and
 * newInstance helpers build the factory or the use case directly without going through get.
 */
package app.userdata2;

import analytics.Analytics;
import food2.FoodRepository;
import javax.inject.Provider;
import userdata.UserDataRepository;
import workout2.WorkoutApi;
import app.segment.UserSegmentRepository;

public final class FacebookSyncUseCaseFactory implements Provider {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<FoodRepository> foodRepositoryProvider;
    private final Provider<WorkoutApi> progressRepositoryProvider;
    private final Provider<UserDataRepository> userDataRepositoryProvider;
    private final Provider<UserSegmentRepository> weightHistoryRepositoryProvider;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public FacebookSyncUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.foodRepositoryProvider = foodRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.progressRepositoryProvider = progressRepositoryProvider;
        this.weightHistoryRepositoryProvider = weightHistoryRepositoryProvider;
    }

    public static FacebookSyncUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider, Provider<FoodRepository> foodRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<WorkoutApi> progressRepositoryProvider, Provider<UserSegmentRepository> weightHistoryRepositoryProvider) {
        return new FacebookSyncUseCaseFactory(userDataRepositoryProvider, foodRepositoryProvider, analyticsProvider, progressRepositoryProvider, weightHistoryRepositoryProvider);
    }

    /**
     * Arguments follow the use case constructor's order: user data, food, analytics, workout,
     * segment. A null argument fails that constructor's checks.
     */
    public static FacebookSyncUseCase newInstance(UserDataRepository userDataRepository, FoodRepository foodRepository, Analytics analytics, WorkoutApi progressRepository, UserSegmentRepository weightHistoryRepository) {
        return new FacebookSyncUseCase(userDataRepository, foodRepository, analytics, progressRepository, weightHistoryRepository);
    }

    @Override  // javax.inject.Provider
    public FacebookSyncUseCase get() {
        // A fresh use case is made on each call, so a request set on one instance does not carry
        // over to the next.
        return FacebookSyncUseCaseFactory.newInstance(this.userDataRepositoryProvider.get(), this.foodRepositoryProvider.get(), this.analyticsProvider.get(), this.progressRepositoryProvider.get(), this.weightHistoryRepositoryProvider.get());
    }
}
