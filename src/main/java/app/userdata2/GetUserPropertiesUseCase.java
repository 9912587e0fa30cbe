/*
 * Use case whose Single is the repository's plain get call for user properties, returned as is
 * with no retry, mapping or error handling.
 */
package app.userdata2;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;

public final class GetUserPropertiesUseCase extends BaseSingleUseCase<UserPropertiesEntity> {
    private final UserDataRepository userDataRepository;

    public GetUserPropertiesUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<UserPropertiesEntity> buildUseCaseCompletable() {
        // This is get, not getUserProperties, the call that LoadUserDataUseCase wraps with a retry
        // handler.
        return this.userDataRepository.get();
    }
}
