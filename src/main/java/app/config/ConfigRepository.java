package app.config;

import app.model.LocalPurchaseValuesModel;

import io.reactivex.x_2;

public interface ConfigRepository {
    x_2<AppUpdateConfig> observeAppUpdateConfig();

    /**
     * The lifetime variant is exposed as M9VariantConfig, not as LifetimePriceConfig.
     */
    x_2<M9VariantConfig> observeLifetimeVariant();

    x_2<RateAppEarlierConfig> observeRateAppVariant();

    x_2<LocalPurchaseValuesModel> observeSubscriptionInfo();

    io.reactivex.b_2 resetLocalData();

    io.reactivex.b_2 clearCache();
}
