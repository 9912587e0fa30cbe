/*
 * Writes a properties entity supplied by the caller through the repository. setUserProperties must
 * be called before buildUseCaseCompletable runs, or the getter throws.
 */
package app.userdata2;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;

/**
 * Writes the given properties through updateUserProperties and emits what the repository returns.
 * Unlike LorroNoSaveUseCase, it does not replace the stored properties afterwards.
 */
public final class SaveUserPropertiesUseCase extends BaseSingleUseCase<UserPropertiesEntity> {
    private final UserDataRepository userDataRepository;
    /**
     * Null until setUserProperties is called, and read only through the throwing getter.
     */
    public UserPropertiesEntity userProperties;

    public SaveUserPropertiesUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    public final UserPropertiesEntity getUserProperties() {
        UserPropertiesEntity properties = this.userProperties;
        if(properties == null) {
            // Throws UninitializedPropertyAccessException, so the null return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("userProperties");
            return null;
        }
        return properties;
    }

    public final void setUserProperties(UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(userProperties, "<set-?>");
        this.userProperties = userProperties;
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<UserPropertiesEntity> buildUseCaseCompletable() {
        // The entity is read when this method runs, so a later setUserProperties call does not
        // change a Single that is already built.
        return this.userDataRepository.updateUserProperties(this.getUserProperties());
    }
}
