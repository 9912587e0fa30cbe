/*
 * Reads typed configs from FirebaseRemoteConfig, each from one key, and wraps every read in
 * Single.fromCallable so the value is taken when a subscriber arrives, not when the Single is
 * built. fetchRemoteConfig pulls fresh values and activates them, so later reads see the new data,
 * while reads made before that see whatever is currently active. JSON-valued keys are parsed with
 * Gson. The two update keys go through UpdateVersionChecker together with a fixed version string.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

import app.config.AbstractConfig;
import app.config.AppUpdateConfig;
import app.config.LifetimePriceConfig;
import app.config.LocalPurchaseValuesConfig;
import app.config.LocalPurchasesResponse;
import app.config.M9VariantConfig;
import app.config.RateAppEarlierConfig;
import app.data.mapping.UpdateVersionChecker;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

/**
 * A {@link RemoteConfigSource} that obtains a/b test configurations from firebase.
 */
public final class RemoteConfigSourceImpl implements RemoteConfigSource {
    private final FirebaseRemoteConfig config;
    private final UpdateVersionChecker appUpdateMapper;
    private final Gson gson;

    public RemoteConfigSourceImpl(FirebaseRemoteConfig config,
                                  UpdateVersionChecker appUpdateMapper,
                                  Gson gson) {
        this.config = config;
        this.appUpdateMapper = appUpdateMapper;
        this.gson = gson;
    }

    @Override
    public Single<RateAppEarlierConfig> getFeedbackDayConfig() {
        return Single.fromCallable(() -> extractFeedbackDayConfig());
    }

    @Override
    public Single<M9VariantConfig> getUpsellPlanConfig() {
        return Single.fromCallable(() -> extractUpsellPlanConfig());
    }

    @Override
    public Single<AppUpdateConfig> getAppUpdateConfig() {
        return Single.fromCallable(() -> extractAppUpdateConfig());
    }

    @Override
    public Single<LocalPurchaseValuesConfig> getLocalPurchaseValueConfig() {
        return Single.fromCallable(() -> extractLocalPurchaseValueConfig());
    }

    @Override
    public Completable fetchRemoteConfig() {
        // Tasks.await blocks the subscribing thread until the fetch task finishes and rethrows its
        // failure, so this must be subscribed on a background scheduler; Play services throws if a
        // task is awaited on the main thread.
        return Completable.fromCallable(() -> {
            Timber.Forest.d("fetch()");
            return Tasks.await(config.fetch());
        }).doOnComplete(() -> {
            Timber.Forest.d("Retrieved remote config data successfully!");
            // Activation runs only after a successful fetch. Without it the fetched values would
            // stay pending, and reads would keep returning the old ones.
            config.activate();
        }).doOnError(ErrorLogger.INSTANCE);
    }

    @Override
    public Single<List<AbstractConfig<String>>> getAll() {
        // All three extracts run inside one callable, so an exception from any of them fails the
        // whole Single rather than dropping one entry.
        return Single.fromCallable(() -> {
                    return CollectionsKt.listOf(
                            extractLifetimePriceConfig(),
                            extractFeedbackDayConfig(),
                            extractUpsellPlanConfig()
                    );
                }
        );
    }

    private M9VariantConfig extractUpsellPlanConfig() {
        String rawValue = config.getString("m9_y29_vs_m9_hy29");
        return M9VariantConfig.Companion.fromId(rawValue);
    }

    private RateAppEarlierConfig extractFeedbackDayConfig() {
        String rawValue = config.getString("android_rate_app_earlier");
        return RateAppEarlierConfig.Companion.fromId(rawValue);
    }

    private LocalPurchaseValuesConfig extractLocalPurchaseValueConfig() {
        // The anonymous TypeToken subclass keeps the generic list type at runtime. Gson needs it
        // to build LocalPurchasesResponse elements instead of plain maps.
        Type type = new TypeToken<List<? extends LocalPurchasesResponse>>() {
        }.getType();
        List<LocalPurchasesResponse> responses = gson.fromJson(config.getString("android_fb_purchase_value"), type);
        return new LocalPurchaseValuesConfig(responses);
    }

    private LifetimePriceConfig extractLifetimePriceConfig() {
        String rawValue = config.getString("android_lifetime_price_1_2_1");
        return LifetimePriceConfig.Companion.fromId(rawValue);
    }

    private AppUpdateConfig extractAppUpdateConfig() {
        String hardUpdateRaw = config.getString("android_hard_update");
        String softUpdateRaw = config.getString("android_soft_update");
        Timber.Forest.d("getAppUpdateConfig hard=" + hardUpdateRaw + " soft=" + softUpdateRaw);
        // the last argument is the installed app version
        AppUpdateConfig updateConfig = appUpdateMapper.check(hardUpdateRaw, softUpdateRaw, "1.4.22");
        Timber.Forest.d("getAppUpdateConfig " + updateConfig);
        return updateConfig;
    }

    /**
     * Stateless singleton used by doOnError: it logs the throwable, and the error still reaches
     * the subscriber.
     */
    private enum ErrorLogger implements Consumer<Throwable> {
        INSTANCE;

        @Override
        public void accept(Throwable throwable)  {
            Timber.Forest.e(throwable);
        }
    }
}
