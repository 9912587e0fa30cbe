/*
 * Fetches the remote config, then emits the app-update config read from the repository afterwards.
 * If the fetch fails, the Single fails with that error.
 */
package purchase;

import app.config.AppUpdateConfig;
import app.config.ConfigRepository;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches the remote config and gives the app-update config it now holds.
 */
public final class RemoteConfigFetchUseCase extends BaseSingleUseCase<AppUpdateConfig> {

    private final ConfigRepository configRepository;

    public RemoteConfigFetchUseCase(ConfigRepository configRepository) {
        super();
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        this.configRepository = configRepository;
    }

    @Override
    protected Single<AppUpdateConfig> buildUseCaseCompletable() {
        // andThen subscribes to observeAppUpdateConfig only after fetchRemoteConfig completes, so
        // the value read reflects the fetch.
        return this.configRepository.fetchRemoteConfig().andThen(this.configRepository.observeAppUpdateConfig());
    }
}
