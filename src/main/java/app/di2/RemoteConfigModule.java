/*
 * Sets up Firebase Remote Config and the objects that read and upload A/B configuration.
 * provideRemoteConfig prepares the Firebase instance; provideFirebaseStore wraps it with a version
 * checker and Gson into a RemoteConfigSource; provideRemoteStore pairs the REST API with an
 * AbConfigMapper into an uploader; provideRepository combines source, tracker, JSON mapper and
 * uploader into the ConfigRepository. Each method builds its result fresh.
 */
package app.di2;

import app.config.ConfigRepository;
import app.config.LifetimePriceConfig;
import app.data.mapping.UpdateVersionChecker;
import app.mapper.AbConfigMapper;
import app.mapper.AbConfigMapperImpl;
import app.mapper.JsonGroupMapper;
import app.remoteconfig.AbConfigUploader;
import app.remoteconfig.ConfigRepositoryImpl;
import app.remoteconfig.RemoteConfigSource;
import app.remoteconfig.RemoteConfigSourceImpl;
import app.remoteconfig.RestAbConfigUploader;
import analytics2.AbTestTracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import api.RestApi;

public final class RemoteConfigModule {

    /**
     * In-app defaults, keyed by remote parameter name. Both update versions default to "0", below any installed version, and the
     * purchase value defaults to an empty JSON array held as text. A new map is built on every
     * call.
     */
    private Map<String, Object> defaultConfigValues() {
        HashMap<String, Object> defaults = new HashMap();
        defaults.put("android_hard_update", "0");
        defaults.put("android_soft_update", "0");
        // The lifetime price default is whatever value LifetimePriceConfig.Lifetime29Config holds,
        // not a literal.
        defaults.put("android_lifetime_price_1_2_1", LifetimePriceConfig.Lifetime29Config.INSTANCE.getValue());
        defaults.put("android_fb_purchase_value", "[]");
        return defaults;
    }

    public FirebaseRemoteConfig provideRemoteConfig() {
        // getInstance returns the instance of the default Firebase app, so every call configures
        // and returns that same shared object.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        // A fetch may reach the server at most once per 3600 seconds, one hour; requests within
        // that window are answered from cached values.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n              …\n                .build()");
        // Both setters are asynchronous and their Tasks are not awaited, so the object may be
        // returned before the defaults and settings take effect.
        remoteConfig.setDefaultsAsync(defaultConfigValues());
        remoteConfig.setConfigSettingsAsync(settings);
        return remoteConfig;
    }

    public AbConfigMapper provideMapper() {
        return new AbConfigMapperImpl();
    }

    public ConfigRepository provideRepository(RemoteConfigSource firebaseStore, AbTestTracker analytics, JsonGroupMapper mapper, AbConfigUploader remoteStore) {
        Intrinsics.checkNotNullParameter(firebaseStore, "firebaseStore");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(remoteStore, "remoteStore");
        return new ConfigRepositoryImpl(firebaseStore, analytics, mapper, remoteStore);
    }

    public AbConfigUploader provideRemoteStore(RestApi restApi, AbConfigMapper mapper) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return new RestAbConfigUploader(restApi, mapper);
    }

    public RemoteConfigSource provideFirebaseStore(FirebaseRemoteConfig config, UpdateVersionChecker appUpdateMapper, Gson gson) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(appUpdateMapper, "appUpdateMapper");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new RemoteConfigSourceImpl(config, appUpdateMapper, gson);
    }
}
