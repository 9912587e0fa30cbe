/*
 * Exposes ConfigRepository.observeRateAppVariant as a use case that needs no request, so
 * buildUseCaseCompletable can be called at any time and returns the repository's Single directly.
 */
package app.domain.usecase;

import app.config.ConfigRepository;
import app.config.RateAppEarlierConfig;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoUseCase extends BaseSingleUseCase<RateAppEarlierConfig> {

    private final ConfigRepository repository;

    public UserInfoUseCase(ConfigRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<RateAppEarlierConfig> buildUseCaseCompletable() {
        return this.repository.observeRateAppVariant();
    }
}
