/*
 * Source of remote configuration: four typed reads, one read of the list of string configs used
 * for A/B reporting, and a fetch that refreshes the stored values.
 */
package app.remoteconfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import app.config.AbstractConfig;
import app.config.AppUpdateConfig;
import app.config.LocalPurchaseValuesConfig;
import app.config.M9VariantConfig;
import app.config.RateAppEarlierConfig;

public interface RemoteConfigSource {
    Single<M9VariantConfig> getUpsellPlanConfig();

    Single<RateAppEarlierConfig> getFeedbackDayConfig();

    Single<AppUpdateConfig> getAppUpdateConfig();

    Single<LocalPurchaseValuesConfig> getLocalPurchaseValueConfig();

    Completable fetchRemoteConfig();

    Single<List<AbstractConfig<String>>> getAll();
}
