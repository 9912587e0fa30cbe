/*
 * Passes the entity given to setUserProperties to replaceUserProperties and emits what that call
 * returns. Unlike SaveUserPropertiesUseCase, the field is private and has no getter, and its null
 * check happens when the Single is built.
 */
package app.userdata2;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;

public final class UpdateUserPropertiesUseCase extends BaseSingleUseCase<UserPropertiesEntity> {
    private final UserDataRepository userDataRepository;
    /**
     * Null until setUserProperties is called, which rejects a null argument.
     */
    private UserPropertiesEntity userProperties;

    public UpdateUserPropertiesUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    public final void setUserProperties(UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        this.userProperties = userProperties;
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<UserPropertiesEntity> buildUseCaseCompletable() {
        UserDataRepository repository = this.userDataRepository;
        UserPropertiesEntity properties = this.userProperties;
        // Throws when setUserProperties was never called, before the repository is contacted.
        Intrinsics.checkNotNull(properties);
        return repository.replaceUserProperties(properties);
    }
}
