package purchase;

import app.config.ConfigRepository;
import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Run once the terms are accepted: fetches the remote config, then logs its a/b values to
 * analytics and uploads them.
 */
public final class RemoteConfigSendUseCase extends BaseCompletableUseCase {

    private final ConfigRepository configRepository;

    public RemoteConfigSendUseCase(ConfigRepository configRepository) {
        super();
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        this.configRepository = configRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        return this.configRepository.fetchRemoteConfig().andThen(this.configRepository.sendAll());
    }
}
