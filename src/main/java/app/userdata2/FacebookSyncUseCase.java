/*
 * Sends the set request to update the user and, on success, starts three background refreshes and
 * logs a screen view keyed by the user's device id. The user itself is passed on unchanged.
 * setFacebookRequest must be called before buildUseCaseCompletable runs, because the request is
 * read through a getter that throws while it is unset. The side tasks are subscribed on their own
 * with logging observers. Their failure or completion therefore has no effect on the returned
 * Single.
 */
package app.userdata2;

import app.entity.User;
import app.entity.DeviceEntity;
import app.model2.FacebookRequest;
import app.rx.observer.BaseSingleUseCase;
import app.rx.observer.LoggingCompletableObserver;
import app.rx.observer.LoggingSingleObserver;
import analytics.Analytics;
import food2.FoodRepository;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;
import workout2.WorkoutApi;
import app.segment.UserSegmentRepository;

public final class FacebookSyncUseCase extends BaseSingleUseCase<User> {
    /**
     * Null until setFacebookRequest is called; getFacebookRequest throws while it is null.
     */
    public FacebookRequest facebookRequest;
    private final Analytics analytics;
    private final FoodRepository foodRepository;
    private final WorkoutApi progressRepository;
    private final UserDataRepository userDataRepository;
    private final UserSegmentRepository weightHistoryRepository;

    /**
     * All five dependencies are checked before any field is assigned, so a null argument throws
     * and leaves nothing half set.
     */
    public FacebookSyncUseCase(UserDataRepository userDataRepository, FoodRepository foodRepository, Analytics analytics, WorkoutApi progressRepository, UserSegmentRepository weightHistoryRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(foodRepository, "foodRepository");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        Intrinsics.checkNotNullParameter(weightHistoryRepository, "weightHistoryRepository");
        this.userDataRepository = userDataRepository;
        this.foodRepository = foodRepository;
        this.analytics = analytics;
        this.progressRepository = progressRepository;
        this.weightHistoryRepository = weightHistoryRepository;
    }

    /**
     * Adapts the Kotlin function for the map operator and casts its result to User.
     */
    private static final User applyMapper(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (User)function1.invoke(p0);
    }

    public final FacebookRequest getFacebookRequest() {
        FacebookRequest request = this.facebookRequest;
        if(request == null) {
            // Throws UninitializedPropertyAccessException, so the null return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("facebookRequest");
            return null;
        }
        return request;
    }

    public final void setFacebookRequest(FacebookRequest facebookRequest) {
        Intrinsics.checkNotNullParameter(facebookRequest, "<set-?>");
        this.facebookRequest = facebookRequest;
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<User> buildUseCaseCompletable() {
        // The request is read when this method runs, so an unset request throws here before any
        // Single exists.
        Single updatedUser = this.userDataRepository.updateUser2(this.getFacebookRequest());
        // Once the user is updated, refresh dependent data in the background
        Function1 syncMapper = new Function1() {
            @Override  // kotlin.jvm.functions.Function1
            public Object invoke(Object value) {
                return this.invoke(((User)value));
            }

            public final User invoke(User user) {
                Intrinsics.checkNotNullParameter(user, "user");
                // Fire and forget: the workout history fetch runs on its own, and its result is
                // only logged.
                FacebookSyncUseCase.this.progressRepository.getWorkoutHistory().subscribe(new LoggingSingleObserver<>());
                // The segment update starts only after the food refresh completes. A refresh error
                // skips the update and goes to the logging observer.
                FacebookSyncUseCase.this.foodRepository.refresh().andThen(FacebookSyncUseCase.this.weightHistoryRepository.updateUserSegment()).subscribe(new LoggingCompletableObserver());
                DeviceEntity device = user.getDevice();
                // A user with no device logs the id 0.
                long userId = device == null ? 0L : device.getUserId();
                FacebookSyncUseCase.this.analytics.logScreenView(String.valueOf(userId));
                return user;
            }
        };
        // map runs the mapper only on success. An update error reaches the subscriber, and none of
        // the side tasks start.
        Single single = updatedUser.map((Object p0) -> FacebookSyncUseCase.applyMapper(syncMapper, p0));
        Intrinsics.checkNotNullExpressionValue(single, "override fun buildUseCas…r\n                }\n    }");
        return single;
    }
}
