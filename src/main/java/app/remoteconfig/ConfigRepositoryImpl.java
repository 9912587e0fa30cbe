/*
 * Exposes remote config values to the rest of the app by delegating each read and the fetch to a
 * RemoteConfigSource, and adds two steps of its own. The purchase-values config is turned into a
 * grouped model by the JsonGroupMapper. sendAll reads the list of configs the source returns, logs
 * them as key-value pairs to the A/B tracker, then hands the same list to the uploader.
 */
package app.remoteconfig;

import app.model.LocalPurchaseValuesModel;

import app.mapper.JsonGroupMapper;

import analytics2.AbTestTracker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.config.AbstractConfig;
import app.config.AppUpdateConfig;
import app.config.ConfigRepository;
import app.config.M9VariantConfig;
import app.config.RateAppEarlierConfig;

public final class ConfigRepositoryImpl implements ConfigRepository {

    private final RemoteConfigSource firebaseStore;
    private final AbConfigUploader remoteStore;
    private final AbTestTracker analytics;
    private final JsonGroupMapper mapper;

    public ConfigRepositoryImpl(RemoteConfigSource firebaseStore,
                                AbTestTracker analytics,
                                JsonGroupMapper mapper,
                                AbConfigUploader remoteStore) {
        this.firebaseStore = firebaseStore;
        this.analytics = analytics;
        this.mapper = mapper;
        this.remoteStore = remoteStore;
    }

    @Override
    public Single<M9VariantConfig> observeLifetimeVariant() {
        return firebaseStore.getUpsellPlanConfig();
    }

    @Override
    public Single<RateAppEarlierConfig> observeRateAppVariant() {
        return firebaseStore.getFeedbackDayConfig();
    }

    @Override
    public Single<AppUpdateConfig> observeAppUpdateConfig() {
        return firebaseStore.getAppUpdateConfig();
    }

    @Override
    public Single<LocalPurchaseValuesModel> observeSubscriptionInfo() {
        // Mapping runs on each subscription, after the source's Single emits; any exception from
        // the mapper fails the returned Single.
        return firebaseStore.getLocalPurchaseValueConfig()
                .map(it -> mapper.groupJsonValues((java.util.List) it.getValue()));
    }

    @Override
    public Completable fetchRemoteConfig() {
        return firebaseStore.fetchRemoteConfig();
    }

    @Override
    public Completable sendAll() {
        return firebaseStore.getAll()
                .flatMapCompletable(configs -> {
                    // The list is presized to the number of configs, so three configs give a list
                    // of three key-value pairs.
                    Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(configs, 10));
                    for (AbstractConfig<String> it : configs) {
                        pairs.add(TuplesKt.to(it.getKey(), it.getValue()));
                    }
                    // MapsKt.toMap keeps the last value when keys repeat. Logging happens before
                    // the upload starts, so the tracker records the values even if the upload
                    // later fails.
                    analytics.logAbTests(MapsKt.toMap(pairs));

                    return remoteStore.sendAbConfigs(configs);
                });
    }
}
