package app.config;

import app.model.LocalPurchaseValuesModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConfigRepository {
    Single<AppUpdateConfig> observeAppUpdateConfig();

    /**
     * The lifetime variant is exposed as M9VariantConfig, not as LifetimePriceConfig.
     */
    Single<M9VariantConfig> observeLifetimeVariant();

    Single<RateAppEarlierConfig> observeRateAppVariant();

    Single<LocalPurchaseValuesModel> observeSubscriptionInfo();

    /**
     * Fetches the remote values and makes them live.
     */
    Completable fetchRemoteConfig();

    /**
     * Logs the a/b configs to analytics and uploads them.
     */
    Completable sendAll();
}
