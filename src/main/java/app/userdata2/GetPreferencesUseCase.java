/*
 * Use case whose Single is the repository's getUserSettings result, typed as a gift subscription
 * entity, returned with no mapping, retry or error handling.
 */
package app.userdata2;

import app.entity.GiftSubscriptionEntity;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserDataRepository;

public final class GetPreferencesUseCase extends BaseSingleUseCase<GiftSubscriptionEntity> {
    private final UserDataRepository userPropertiesRepository;

    public GetPreferencesUseCase(UserDataRepository userPropertiesRepository) {
        Intrinsics.checkNotNullParameter(userPropertiesRepository, "userPropertiesRepository");
        this.userPropertiesRepository = userPropertiesRepository;
    }

    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<GiftSubscriptionEntity> buildUseCaseCompletable() {
        // Builds a new repository Single each time this runs; nothing is subscribed here.
        return this.userPropertiesRepository.getUserSettings();
    }
}
