/*
 * Loads the user after first fetching the user properties, and the properties request is retried
 * through the authorization handler. If the chain fails with PrebuiltException.INSTANCE, it runs a
 * cleanup and then fails with that same error. The cleanup resets the user repository, clears the
 * workout cache, refreshes food, updates the segment, clears preferences and fetches SKU details,
 * in that order. Any other error is answered by fetching the user once more. The properties value
 * is discarded and only gates the user fetch.
 */
package app.userdata2;

import app.auth.PrebuiltException;
import app.billing.repository.BillingRepository;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.prefs.AppPreferences;
import app.rx.observer.BaseSingleUseCase;
import app.retry.UnauthorizedRetryHandler;
import app.segment.UserSegmentRepository;
import food2.FoodRepository;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;
import workout2.WorkoutApi;

public final class LoadUserDataUseCase extends BaseSingleUseCase<User> {
    /**
     * Used as the retryWhen handler, so it decides whether a failed properties fetch is subscribed
     * again.
     */
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    private final FoodRepository foodRepository;
    private final AppPreferences preference;
    private final WorkoutApi progressRepository;
    private final BillingRepository purchasesRepository;
    private final UserDataRepository userDataRepository;
    private final UserSegmentRepository weightHistoryRepository;

    public LoadUserDataUseCase(UserDataRepository userDataRepository, WorkoutApi progressRepository, FoodRepository foodRepository, UserSegmentRepository weightHistoryRepository, UnauthorizedRetryHandler authorizationErrorHandler, AppPreferences preference, BillingRepository purchasesRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        Intrinsics.checkNotNullParameter(foodRepository, "foodRepository");
        Intrinsics.checkNotNullParameter(weightHistoryRepository, "weightHistoryRepository");
        Intrinsics.checkNotNullParameter(authorizationErrorHandler, "authorizationErrorHandler");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        this.userDataRepository = userDataRepository;
        this.progressRepository = progressRepository;
        this.foodRepository = foodRepository;
        this.weightHistoryRepository = weightHistoryRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
        this.preference = preference;
        this.purchasesRepository = purchasesRepository;
    }

    /**
     * Adapts a Kotlin function for flatMap or onErrorResumeNext; the two helpers differ only in
     * which mapper they receive.
     */
    private static final SingleSource applyFirstMapper(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource)function1.invoke(p0);
    }

    private static final SingleSource applySecondMapper(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource)function1.invoke(p0);
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<User> buildUseCaseCompletable() {
        // The properties Single goes through retryWhen with the authorization error handler before
        // anything else runs.
        Single userProperties = this.userDataRepository.getUserProperties().retryWhen(this.authorizationErrorHandler);
        // The properties are checked for null and then ignored; the user comes from a separate
        // getUser call.
        Function1 userMapper = new Function1() {
            @Override  // kotlin.jvm.functions.Function1
            public Object invoke(Object value) {
                return this.invoke(((UserPropertiesEntity)value));
            }

            public final SingleSource invoke(UserPropertiesEntity properties) {
                Intrinsics.checkNotNullParameter(properties, "it");
                return LoadUserDataUseCase.this.userDataRepository.getUser();
            }
        };
        // flatMap subscribes to getUser only after the properties arrive.
        Single user = userProperties.flatMap((Object p0) -> LoadUserDataUseCase.applyFirstMapper(userMapper, p0));
        Function1 errorMapper = new Function1() {
            @Override  // kotlin.jvm.functions.Function1
            public Object invoke(Object value) {
                return this.invoke(((Throwable)value));
            }

            public final SingleSource invoke(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "it");
                // For this error, wipe the local data first and then pass the error on
                if(error == PrebuiltException.INSTANCE) {
                    // Each step starts only after the previous one completes. A failing step ends
                    // the chain with its own error and skips the rest, including clearing the
                    // preferences.
                    Completable cleanup = LoadUserDataUseCase.this.userDataRepository.reset().andThen(LoadUserDataUseCase.this.progressRepository.clearCache()).andThen(LoadUserDataUseCase.this.foodRepository.refresh()).andThen(LoadUserDataUseCase.this.weightHistoryRepository.updateUserSegment());
                    LoadUserDataUseCase useCase = LoadUserDataUseCase.this;
                    // fromAction defers the preference clear until the chain reaches it, not when
                    // the chain is assembled. After a full cleanup, Single.error emits the
                    // original error again.
                    return cleanup.andThen(Completable.fromAction(() -> clearPreferences(useCase))).andThen(LoadUserDataUseCase.this.purchasesRepository.fetchSkuDetails()).andThen(Single.error(error));
                }
                // Any other error, including one from the retried properties fetch, gets one new
                // getUser call, and a failure of that call goes to the subscriber.
                return LoadUserDataUseCase.this.userDataRepository.getUser();
            }

            private static final void clearPreferences(LoadUserDataUseCase useCase) {
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                useCase.preference.clearPreferences();
            }
        };
        // onErrorResumeNext catches errors from both the properties fetch, after its retries, and
        // the first getUser.
        Single single = user.onErrorResumeNext((Object p0) -> LoadUserDataUseCase.applySecondMapper(errorMapper, p0));
        Intrinsics.checkNotNullExpressionValue(single, "override fun buildUseCas…    }\n            }\n    }");
        return single;
    }
}
