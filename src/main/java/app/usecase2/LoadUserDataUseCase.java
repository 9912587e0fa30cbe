/*
 * Logs in with the stored LoginRequest, prepares local data for that user and emits the logged-in
 * User at the end. The steps run strictly in sequence: gift options are fetched first, then the
 * login runs, then the user's properties are updated. Finally the user is saved, food data is
 * refreshed, the workout cache is cleared and the user segment is updated.
 */
package app.usecase2;

import io.reactivex.Single;

import app.auth3.LoginRepository;
import app.auth3.LoginRequest;
import app.entity.User;
import app.rx.observer.BaseSingleUseCase;
import app.segment.UserSegmentRepository;
import food2.FoodRepository;
import userdata.UserAuthRepository;
import userdata.UserDataRepository;
import workout2.WorkoutApi;

import kotlin.jvm.internal.Intrinsics;

public final class LoadUserDataUseCase extends BaseSingleUseCase<User> {
    private final UserAuthRepository authorizationRepository;
    private final LoginRepository emailAuthRepository;
    private final UserDataRepository userDataRepository;
    private final FoodRepository foodRepository;
    private final WorkoutApi progressRepository;
    private final UserSegmentRepository weightHistoryRepository;
    public LoginRequest request;

    public LoadUserDataUseCase(UserAuthRepository authorizationRepository,
                               LoginRepository emailAuthRepository,
                               UserDataRepository userDataRepository,
                               FoodRepository foodRepository,
                               WorkoutApi progressRepository,
                               UserSegmentRepository weightHistoryRepository) {
        this.authorizationRepository = authorizationRepository;
        this.emailAuthRepository = emailAuthRepository;
        this.userDataRepository = userDataRepository;
        this.foodRepository = foodRepository;
        this.progressRepository = progressRepository;
        this.weightHistoryRepository = weightHistoryRepository;
    }

    @Override
    protected Single<User> buildUseCaseCompletable() {

        // The gift-options value is discarded and only gates the login; getRequest is read when it
        // emits. Every later step ends with Single.just(user), so subscribers receive the User
        // returned by login. A failure in any step ends the chain with that error and skips the
        // steps after it.
        return authorizationRepository.getGiftOptions()
                .flatMap(ignored -> emailAuthRepository.login(getRequest()))
                .flatMap(user -> userDataRepository.updateUserProperties(user.getUserProperties())
                        .flatMap(ignored -> Single.just(user)))
                .flatMap(user -> userDataRepository.saveUser(user)
                        .andThen(foodRepository.refresh())
                        .andThen(progressRepository.clearCache())
                        .andThen(weightHistoryRepository.updateUserSegment())
                        .andThen(Single.just(user)));
    }

    /**
     * Throws Kotlin's uninitialized-property exception when request is null; the return null never
     * executes.
     */
    public final LoginRequest getRequest() {
        LoginRequest loginRequest = this.request;
        if (loginRequest != null) {
            return loginRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(LoginRequest emailLoginRequest) {
        this.request = emailLoginRequest;
    }
}
