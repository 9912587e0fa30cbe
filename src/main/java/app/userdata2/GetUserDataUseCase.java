/*
 * Use case that emits the repository's user with no retry or mapping, and offers the inherited
 * execute call under the name getUserData.
 */
package app.userdata2;

import app.entity.User;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;

public final class GetUserDataUseCase extends BaseSingleUseCase<User> {
    private final UserDataRepository userDataRepository;

    public GetUserDataUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<User> buildUseCaseCompletable() {
        return this.userDataRepository.getUser();
    }

    // The name the personal-data removal flow calls (app.userdata.UserDataPresenter).
    public final Single<User> getUserData() {
        // Delegates to the inherited execute with no added work.
        return execute();
    }
}
