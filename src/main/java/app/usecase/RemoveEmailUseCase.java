/*
 * Sends a data-export request built from the stored RemoveEmailUserRequest and then, in order,
 * logs out, calls the workout cache clear, the segment update and the food refresh, updates
 * preferences and fetches SKU details. The steps run one after another through andThen, so a
 * failure stops every later one and goes to the subscriber. The request must be stored through
 * setRemoveEmailRequest before buildUseCaseCompletable runs.
 */
package app.usecase;

import app.billing.repository.BillingRepository;
import app.prefs.AppPreferences;
import app.rx.observer.BaseCompletableUseCase;
import app.segment.UserSegmentRepository;

import food2.FoodRepository;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import sendresult.SendResult;

import userdata.RemoveEmailUserRequest;
import userdata.UserDataRepository;

import workout2.WorkoutApi;

public final class RemoveEmailUseCase extends BaseCompletableUseCase {
    
    /**
     * Public and unset until the setter runs; getRemoveEmailRequest throws while it is still null.
     */
    public RemoveEmailUserRequest removeEmailRequest;
    
    private final UserDataRepository userDataRepository;
    
    private final WorkoutApi progressRepository;
    
    private final UserSegmentRepository weightHistoryRepository;
    
    private final FoodRepository foodRepository;
    
    private final AppPreferences preference;
    
    private final BillingRepository purchasesRepository;

    public RemoveEmailUseCase(UserDataRepository userDataRepository, WorkoutApi workoutApi, UserSegmentRepository userSegmentRepository, FoodRepository foodRepository, AppPreferences appPreferences, BillingRepository billingRepository) {
        super();
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(workoutApi, "progressRepository");
        Intrinsics.checkNotNullParameter(userSegmentRepository, "weightHistoryRepository");
        Intrinsics.checkNotNullParameter(foodRepository, "foodRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "preference");
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        this.userDataRepository = userDataRepository;
        this.progressRepository = workoutApi;
        this.weightHistoryRepository = userSegmentRepository;
        this.foodRepository = foodRepository;
        this.preference = appPreferences;
        this.purchasesRepository = billingRepository;
    }

    /**
     * Sets the terms state to Rejected and then clears preferences, in that order.
     */
    private static final void clearPreferences(RemoveEmailUseCase removeEmailUseCase) {
        Intrinsics.checkNotNullParameter(removeEmailUseCase, "this$0");
        removeEmailUseCase.preference.setTermsState(SendResult.Rejected.INSTANCE);
        removeEmailUseCase.preference.clearPreferences();
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        RemoveEmailUseCase removeEmailUseCase = this;
        // Every repository method in this chain is called now, while the chain is built, unlike
        // the deferred calls in DeleteUserUseCase; only their subscription waits for the previous
        // step. The preference step alone is wrapped in fromAction, so it runs only after the food
        // refresh completes.
        Completable completableAndThen = this.userDataRepository.requestDataExport(getRemoveEmailRequest()).andThen(this.userDataRepository.logout()).andThen(this.progressRepository.clearCache()).andThen(this.weightHistoryRepository.updateUserSegment()).andThen(this.foodRepository.refresh()).andThen(Completable.fromAction(() -> clearPreferences(removeEmailUseCase))).andThen(this.purchasesRepository.fetchSkuDetails());
        Intrinsics.checkNotNullExpressionValue(completableAndThen, "userDataRepository.reque…sitory.fetchSkuDetails())");
        return completableAndThen;
    }

    public final RemoveEmailUserRequest getRemoveEmailRequest() {
        // Throws UninitializedPropertyAccessException if unset; the return null is never reached.
        RemoveEmailUserRequest removeEmailUserRequest = this.removeEmailRequest;
        if (removeEmailUserRequest != null) {
            return removeEmailUserRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("removeEmailRequest");
        return null;
    }

    public final void setRemoveEmailRequest(RemoveEmailUserRequest removeEmailUserRequest) {
        // Null is rejected with NullPointerException.
        Intrinsics.checkNotNullParameter(removeEmailUserRequest, "<set-?>");
        this.removeEmailRequest = removeEmailUserRequest;
    }
}
