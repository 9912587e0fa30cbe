/*
 * Clears local user state as one sequential Completable: reset user data, refresh food, clear the
 * workout cache, update the user segment, mark the terms as rejected in preferences, then fetch
 * SKU details. Each step starts only after the previous one completes, and the first failure stops
 * the chain with that error. The cleanup in LoadUserDataUseCase clears the cache before refreshing
 * food and clears all preferences, whereas this chain only sets the terms state.
 */
package app.userdata2;

import app.billing.repository.BillingRepository;
import app.prefs.AppPreferences;
import app.rx.observer.BaseCompletableUseCase;
import app.segment.UserSegmentRepository;
import food2.FoodRepository;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import sendresult.SendResult;
import userdata.UserDataRepository;
import workout2.WorkoutApi;

public final class ResetUserDataUseCase extends BaseCompletableUseCase {
    private final AppPreferences preference;
    private final BillingRepository purchasesRepository;
    private final FoodRepository foodRepository;
    private final WorkoutApi progressRepository;
    private final UserDataRepository userDataRepository;
    private final UserSegmentRepository weightHistoryRepository;

    /**
     * All six dependencies are checked before any field is assigned, so a null one throws and
     * leaves nothing half set.
     */
    public ResetUserDataUseCase(UserDataRepository userDataRepository, FoodRepository foodRepository, WorkoutApi progressRepository, UserSegmentRepository weightHistoryRepository, AppPreferences preference, BillingRepository purchasesRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(foodRepository, "foodRepository");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        Intrinsics.checkNotNullParameter(weightHistoryRepository, "weightHistoryRepository");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        this.userDataRepository = userDataRepository;
        this.foodRepository = foodRepository;
        this.progressRepository = progressRepository;
        this.weightHistoryRepository = weightHistoryRepository;
        this.preference = preference;
        this.purchasesRepository = purchasesRepository;
    }

    /**
     * Runs inside fromAction, so the preference write happens when the chain reaches it, after the
     * repository steps, not when the Completable is built.
     */
    private static final void setTermsStateRejected(ResetUserDataUseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        useCase.preference.setTermsState(SendResult.Rejected.INSTANCE);
    }

    @Override  // app.rx.observer.BaseCompletableUseCase
    protected Completable buildUseCaseCompletable() {
        // Reset each repository in turn, mark the terms as rejected, then reload SKU details
        Completable completable = this.userDataRepository.reset().andThen(this.foodRepository.refresh()).andThen(this.progressRepository.clearCache()).andThen(this.weightHistoryRepository.updateUserSegment()).andThen(Completable.fromAction(() -> ResetUserDataUseCase.setTermsStateRejected(this))).andThen(this.purchasesRepository.fetchSkuDetails());
        Intrinsics.checkNotNullExpressionValue(completable, "userDataRepository.reset…sitory.fetchSkuDetails())");
        return completable;
    }
}
