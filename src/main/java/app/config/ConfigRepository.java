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

    Completable resetLocalData();

    Completable clearCache();
}
