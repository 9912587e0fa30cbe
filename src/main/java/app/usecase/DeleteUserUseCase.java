/*
 * Deletes the account after checking that the stored user's Facebook client id equals the user id
 * in the request. buildUseCaseCompletable reads the user from UserDataRepository, maps it to its
 * FacebookUserEntity and compares ids; on a match it runs a fixed sequence of repository calls, a
 * preference reset and a billing fetch, otherwise it fails with FacebookUserMismatchException. The
 * request must be set through setRequest before the comparison runs, because both branches read
 * it. The three static helpers only invoke a Function1 and cast its result to the type the RxJava
 * operator expects.
 */
package app.usecase;

import app.auth.FacebookUserMismatchException;
import app.billing.repository.BillingRepository;
import app.entity.FacebookUserEntity;
import app.entity.User;
import app.prefs.AppPreferences;
import app.rx.observer.BaseCompletableUseCase;
import app.segment.UserSegmentRepository;

import food2.FoodRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sendresult.SendResult;

import userdata.DeleteUserRequest;
import userdata.UserDataRepository;

import workout2.WorkoutApi;

public final class DeleteUserUseCase extends BaseCompletableUseCase {
    
    /**
     * Public and unset until setRequest runs; read it through getRequest, which throws instead of
     * returning null.
     */
    public DeleteUserRequest request;
    
    private final UserDataRepository userRepository;
    
    private final WorkoutApi progressRepository;
    
    private final UserSegmentRepository weightHistoryRepository;
    
    private final FoodRepository foodRepository;
    
    private final AppPreferences preference;
    
    private final BillingRepository purchasesRepository;

    /**
     * Each argument is checked for null and stored; a null throws NullPointerException naming the
     * field it would fill.
     */
    public DeleteUserUseCase(UserDataRepository userDataRepository, WorkoutApi workoutApi, UserSegmentRepository userSegmentRepository, FoodRepository foodRepository, AppPreferences appPreferences, BillingRepository billingRepository) {
        super();
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(workoutApi, "progressRepository");
        Intrinsics.checkNotNullParameter(userSegmentRepository, "weightHistoryRepository");
        Intrinsics.checkNotNullParameter(foodRepository, "foodRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "preference");
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        this.userRepository = userDataRepository;
        this.progressRepository = workoutApi;
        this.weightHistoryRepository = userSegmentRepository;
        this.foodRepository = foodRepository;
        this.preference = appPreferences;
        this.purchasesRepository = billingRepository;
    }

    /**
     * Invokes the mapper and casts its result; a result of another type throws ClassCastException
     * inside the map operator, which reaches the subscriber as an error.
     */
    private static final FacebookUserEntity mapUserData(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (FacebookUserEntity) function1.invoke(obj);
    }

    private static final Boolean filterUserIdMatch(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(obj);
    }

    private static final CompletableSource flatMapDeletions(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (CompletableSource) function1.invoke(obj);
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // getUser is called when the chain is built; the mapping, id check and deletions below run
        // only as that Single is consumed.
        Single<User> user = this.userRepository.getUser();
        Function1 userDataMapper = UserDataMapper.INSTANCE;
        Single<FacebookUserEntity> fbSingleUserData = user.map(obj -> mapUserData(userDataMapper, obj));
        final class UserIdMatcher extends Lambda<Boolean> implements Function1<FacebookUserEntity, Boolean> {
            
            UserIdMatcher() {
                super(1);
            }

            @Override
            public final Boolean invoke(FacebookUserEntity facebookUserEntity) {
                Intrinsics.checkNotNullParameter(facebookUserEntity, "it");
                // Compares with a null-tolerant equality, so a null client id matches only a null
                // request user id; the request is read here, at emission time, not when the chain
                // is built.
                return Boolean.valueOf(Intrinsics.areEqual(facebookUserEntity.getClientId(), DeleteUserUseCase.this.getRequest().getUserId()));
            }
        }
        Function1 userIdMatcher = new UserIdMatcher();
        Single<Boolean> viewModelScopeFilterUserIdMatch = fbSingleUserData.map(obj -> filterUserIdMatch(userIdMatcher, obj));
        // Deletes the account and clears local data when the user id matches, otherwise fails with a mismatch error
        final class DeletionChain extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
            
            DeletionChain() {
                super(1);
            }

            private static final CompletableSource deleteUserData(DeleteUserUseCase deleteUserUseCase) {
                Intrinsics.checkNotNullParameter(deleteUserUseCase, "this$0");
                return deleteUserUseCase.userRepository.logout();
            }

            private static final CompletableSource deleteProgress(DeleteUserUseCase deleteUserUseCase) {
                Intrinsics.checkNotNullParameter(deleteUserUseCase, "this$0");
                return deleteUserUseCase.progressRepository.clearCache();
            }

            private static final CompletableSource deleteWeightHistory(DeleteUserUseCase deleteUserUseCase) {
                Intrinsics.checkNotNullParameter(deleteUserUseCase, "this$0");
                return deleteUserUseCase.weightHistoryRepository.updateUserSegment();
            }

            private static final CompletableSource deleteFood(DeleteUserUseCase deleteUserUseCase) {
                Intrinsics.checkNotNullParameter(deleteUserUseCase, "this$0");
                return deleteUserUseCase.foodRepository.refresh();
            }

            private static final void resetPreference(DeleteUserUseCase deleteUserUseCase) {
                Intrinsics.checkNotNullParameter(deleteUserUseCase, "this$0");
                deleteUserUseCase.preference.setTermsState(SendResult.Rejected.INSTANCE);
                deleteUserUseCase.preference.clearPreferences();
            }

            @Override
            public CompletableSource invoke(Boolean bool) {
                CompletableSource completableError;
                Intrinsics.checkNotNullParameter(bool, "userIdValid");
                // Each repository call after deleteAccount is wrapped in Completable.defer, so it
                // is made only once the previous step completes; if any step fails, andThen skips
                // every later one and the error reaches the subscriber.
                if (bool.booleanValue()) {
                    Completable viewModelScopeDeleteAccount = DeleteUserUseCase.this.userRepository.deleteAccount();
                    DeleteUserUseCase ownerForLogout = DeleteUserUseCase.this;
                    Completable afterLogout = viewModelScopeDeleteAccount.andThen(Completable.defer(() -> deleteUserData(ownerForLogout)));
                    DeleteUserUseCase ownerForProgress = DeleteUserUseCase.this;
                    Completable afterProgress = afterLogout.andThen(Completable.defer(() -> deleteProgress(ownerForProgress)));
                    DeleteUserUseCase ownerForWeightHistory = DeleteUserUseCase.this;
                    Completable afterWeightHistory = afterProgress.andThen(Completable.defer(() -> deleteWeightHistory(ownerForWeightHistory)));
                    DeleteUserUseCase ownerForFood = DeleteUserUseCase.this;
                    Completable afterFood = afterWeightHistory.andThen(Completable.defer(() -> deleteFood(ownerForFood)));
                    DeleteUserUseCase ownerForPreference = DeleteUserUseCase.this;
                    // The preference reset runs as an action after refresh completes, setting the
                    // terms state to Rejected before clearing preferences; fetchSkuDetails, unlike
                    // the steps above, is called as soon as this branch is chosen, though its
                    // Completable is subscribed only last.
                    completableError = afterFood.andThen(Completable.fromAction(() -> resetPreference(ownerForPreference))).andThen(DeleteUserUseCase.this.purchasesRepository.fetchSkuDetails());
                } else {
                    // A false comparison yields an error Completable carrying the request's user
                    // id, so no repository call is made.
                    completableError = Completable.error(new FacebookUserMismatchException(DeleteUserUseCase.this.getRequest().getUserId()));
                }
                return completableError;
            }
        }
        Function1 deletionChain = new DeletionChain();
        // flatMapCompletable subscribes to whichever Completable the chain returns for the single
        // Boolean; an error from getUser or the mapping skips the chain entirely.
        Completable singleFlatMapCompletable = viewModelScopeFilterUserIdMatch.flatMapCompletable(obj -> flatMapDeletions(deletionChain, obj));
        Intrinsics.checkNotNullExpressionValue(singleFlatMapCompletable, "override fun buildUseCas\u2026}\n                }\n    }");
        return singleFlatMapCompletable;
    }

    public final DeleteUserRequest getRequest() {
        // Throws UninitializedPropertyAccessException when setRequest has not been called; the
        // return null after it is never reached.
        DeleteUserRequest deleteUserRequest = this.request;
        if (deleteUserRequest != null) {
            return deleteUserRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(DeleteUserRequest deleteUserRequest) {
        // Rejects null with NullPointerException, so once set the request can only be replaced,
        // never cleared.
        Intrinsics.checkNotNullParameter(deleteUserRequest, "<set-?>");
        this.request = deleteUserRequest;
    }
}
