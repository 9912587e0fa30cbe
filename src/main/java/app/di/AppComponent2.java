package app.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import app.activity.ActivityAwareScreen;
import app.components.NetworkComponent;
import app.di2.ApiFactory;
import app.di2.AppModule;
import app.di2.AppModule2;
import app.di2.AppNotificationModule;
import app.di2.CacheModule;
import app.di2.DataModule;
import app.di2.DatabaseFactory;
import app.di2.DatabaseModule;
import app.di2.DomainModule;
import app.di2.MigrationsFactory;
import app.di2.NetworkModule;
import app.di2.ProvideCacheFactory;
import app.di2.ProvideChuckFactory;
import app.di2.ProvideContextFactory;
import app.di2.ProvideGsonFactory;
import app.di2.ProvideNotificationHelperFactory;
import app.di2.ProvideNotificationManagerFactory;
import app.di2.ProvideResourcesFactory;
import app.di2.RemoteConfigModule;
import app.di2.ServicesModule;
import app.di2.UseCaseModule;
import app.notification.NotificationSink;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesProvider;

import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The app's dependency graph, written by hand in the form Dagger generates: App builds it with
 * builder().appModule(new AppModule(app)).build(); the other modules take no arguments and are
 * created in build(). The database, preferences, Gson, response cache and Chucker interceptor are held once per graph.
 *
 * Not finished: the subcomponents (SplashInjector, OnboardingInjector, ActivityInjector,
 * FeatureComponent, RepositoryProvider) and the bindings behind inject(App) and the terms
 * observer, the HTTP client, REST API and billing client are still to be written; AppComponent2 does
 * not yet implement AppComponent.
 */
public final class AppComponent2 {
    private final AppModule appModule;
    private final AppModule2 appModule2;
    private final AppNotificationModule appNotificationModule;
    private final CacheModule cacheModule;
    private final DataModule dataModule;
    private final DatabaseModule databaseModule;
    private final DomainModule domainModule;
    private final NetworkModule networkModule;
    private final RemoteConfigModule remoteConfigModule;
    private final ServicesModule servicesModule;
    private final UseCaseModule useCaseModule;

    private Provider<Context> provideContextProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<NotificationManager> provideNotificationManagerProvider;
    private Provider<NotificationSink> provideNotificationHelperProvider;
    private Provider<AppDatabase> databaseProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider provideResponseCacheProvider;
    private Provider provideChuckInterceptorProvider;
    private Provider<ActivityAwareScreen> provideAppStateTrackerProvider;

    private AppComponent2(Builder builder) {
        this.appModule = builder.appModule;
        this.appModule2 = builder.appModule2;
        this.appNotificationModule = builder.appNotificationModule;
        this.cacheModule = builder.cacheModule;
        this.dataModule = builder.dataModule;
        this.databaseModule = builder.databaseModule;
        this.domainModule = builder.domainModule;
        this.networkModule = builder.networkModule;
        this.remoteConfigModule = builder.remoteConfigModule;
        this.servicesModule = builder.servicesModule;
        this.useCaseModule = builder.useCaseModule;
        initialize();
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.provideContextProvider = ProvideContextFactory.create(appModule);
        this.provideResourcesProvider = ProvideResourcesFactory.create(appModule, provideContextProvider);
        this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesProvider.create(provideContextProvider));
        this.provideNotificationManagerProvider = ProvideNotificationManagerFactory.create(appModule, provideContextProvider);
        this.provideNotificationHelperProvider = ProvideNotificationHelperFactory.create(appNotificationModule, provideContextProvider, provideNotificationManagerProvider);
        this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, provideContextProvider, MigrationsFactory.create(databaseModule)));
        this.provideGsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(networkModule));
        this.provideResponseCacheProvider = DoubleCheck.provider(ProvideCacheFactory.create(networkModule, provideContextProvider));
        this.provideChuckInterceptorProvider = DoubleCheck.provider(ProvideChuckFactory.create(networkModule, provideContextProvider));
        this.provideAppStateTrackerProvider = ApiFactory.create(appModule, appPreferencesProvider);
    }

    public NetworkComponent getNetworkComponent() {
        return new NetworkComponent(provideAppStateTrackerProvider.get());
    }

    public static final class Builder {
        private AppModule appModule;
        private AppModule2 appModule2;
        private AppNotificationModule appNotificationModule;
        private CacheModule cacheModule;
        private DataModule dataModule;
        private DatabaseModule databaseModule;
        private DomainModule domainModule;
        private NetworkModule networkModule;
        private RemoteConfigModule remoteConfigModule;
        private ServicesModule servicesModule;
        private UseCaseModule useCaseModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent2 build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            this.appModule2 = new AppModule2();
            this.appNotificationModule = new AppNotificationModule();
            this.cacheModule = new CacheModule();
            this.dataModule = new DataModule();
            this.databaseModule = new DatabaseModule();
            this.domainModule = new DomainModule();
            this.networkModule = new NetworkModule();
            this.remoteConfigModule = new RemoteConfigModule();
            this.servicesModule = new ServicesModule();
            this.useCaseModule = new UseCaseModule();
            return new AppComponent2(this);
        }
    }
}
