/*
 * Application class that builds the app's dependency graph and starts process-wide services.
 * onCreate stores the instance in a static field, sets up logging and analytics, injects itself,
 * starts WorkManager with the worker factory and attaches two observers to the process lifecycle.
 * Each component is created lazily on first access: the root AppComponent comes first, the child
 * injectors derive from it, and the feature component derives from the activity injector. The
 * static accessors return the stored instance, so they work only after onCreate has run.
 */
package com.jalvivo.bettermen.presentation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.AnalyticsSdk;

import kotlin.LazyKt;

import app.di.ActivityInjector;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.FeatureComponent;
import app.di.OnboardingInjector;
import app.di.SplashInjector;

import app.di3.ExtractorModule;
import app.di3.PlayerModule;
import app.di3.RepositoryModule;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.AppModule;
import app.di2.SchedulerModule;

import app.activity.ActivityAwareScreen;
import app.activity.ActivityObserver;

import app.provider.DefaultConfigFactory;
import app.provider.ServiceFactory;

import reminder.worker.ReminderWorkerFactory;
import reminder.worker.WorkManagerInitializer;

import app.log.LogFacade;
import app.log.TimberTree;
import timber.log.Timber;

public final class App extends Application {

    /**
     * Assigned in onCreate and null before that; getInstance, instance() and Companion.getApp all
     * read it.
     */
    public static App instance;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    // The same companion under the name most callers use.
    public static final Companion Companion = companion;

    private boolean started;
    public ReminderWorkerFactory workerFactory;

    /**
     * Each delegate builds its component on the first getValue and returns that same object
     * afterwards; Kotlin's default lazy synchronizes this first build across threads.
     */
    private final Lazy component$delegate;
    private final Lazy serviceComponent$delegate;
    private final Lazy viewModelComponent$delegate;
    private final Lazy repositoryComponent$delegate;
    private final Lazy dataComponent$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public App getApp() {
            // Qualified by App, this calls App's static getInstance and not the Companion's own,
            // so there is no recursion; checkNotNull throws if onCreate has not yet stored the
            // instance.
            App app = App.getInstance();
            Intrinsics.checkNotNull(app);
            return app;
        }

        @NonNull
        public App getInstance() {
            // Delegates to getApp, so it throws in the same case: before onCreate has run.
            return getApp();
        }
    }

    public App() {
        this.component$delegate = LazyKt.lazy(new Function0<AppComponent>() {
            @NonNull
            public final AppComponent invoke() {
                return createAppComponent(App.this);
            }
        });
        this.serviceComponent$delegate = LazyKt.lazy(new Function0<OnboardingInjector>() {
            @NonNull
            public final OnboardingInjector invoke() {
                // The onboarding injector receives a new ServiceFactory and a new
                // DefaultConfigFactory when it is built, which happens once.
                return getComponent().getOnboardingInjector(new ServiceFactory(),
                        new DefaultConfigFactory());
            }
        });
        this.viewModelComponent$delegate = LazyKt.lazy(new Function0<ActivityInjector>() {
            @NonNull
            public final ActivityInjector invoke() {
                return getComponent().getActivityInjector(
                        new ExtractorModule(),
                        new SchedulerModule(),
                        new RepositoryModule());
            }
        });
        this.repositoryComponent$delegate = LazyKt.lazy(new Function0<FeatureComponent>() {
            @NonNull
            public final FeatureComponent invoke() {
                // Resolving this forces the activity injector, which in turn forces the root
                // component, so a single first call here can build three components in that order.
                return getViewModelComponent().getFeatureComponent(new PlayerModule(App.this));
            }
        });
        this.dataComponent$delegate = LazyKt.lazy(new Function0<SplashInjector>() {
            @NonNull
            public final SplashInjector invoke() {
                return getComponent().getSplashComponent();
            }
        });
    }

    public static final App getInstance() {
        return instance;
    }

    public static final App instance() {
        return instance;
    }

    @NonNull
    public final AppComponent component() {
        return getComponent();
    }

    @NonNull
    public final AppComponent appComponent() {
        return getComponent();
    }

    @NonNull
    private final AppComponent createAppComponent(@NonNull App application) {
        // The root graph receives only an AppModule wrapping the application; every other
        // component is derived from this one.
        AppComponent component = AppComponent2.builder()
                .appModule(new AppModule(application))
                .build();
        return component;
    }

    private final void setInstance(@NonNull App app) {

        instance = app;
    }

    private final void registerLifecycleObservers() {
        // Both observers come from the root component, and this call builds that component if
        // nothing has built it yet.
        ActivityAwareScreen networkObserver = getComponent().getNetworkComponent();
        ActivityObserver userActionObserver = getComponent().getUserComponent();
        // androidx.startup's provider starts ProcessLifecycleOwner. Resolving its authority creates
        // it where it has not run yet; on a device it is already running.
        this.getContentResolver().acquireContentProviderClient(this.getPackageName() + ".androidx-startup").release();
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();

        // A lifecycle replays the states it has already passed to a newly added observer, so
        // registering here still delivers the current process state.
        lifecycle.addObserver(networkObserver);
        lifecycle.addObserver(userActionObserver);
    }

    private final void setupWorkManager() {
        WorkManagerInitializer.INSTANCE.initialize(this, this.getWorkerFactory());
    }

    @NonNull
    public final AppComponent getComponent() {
        return (AppComponent) this.component$delegate.getValue();
    }

    @NonNull
    public final AppComponent getAppComponent() {
        return getComponent();
    }

    @NonNull
    public final ActivityInjector getViewModelComponent() {
        return (ActivityInjector) this.viewModelComponent$delegate.getValue();
    }

    @NonNull
    public final FeatureComponent getRepositoryComponent() {
        return (FeatureComponent) this.repositoryComponent$delegate.getValue();
    }

    @NonNull
    public final OnboardingInjector getServiceComponent() {
        return (OnboardingInjector) this.serviceComponent$delegate.getValue();
    }

    @NonNull
    public final ReminderWorkerFactory getWorkerFactory() {
        ReminderWorkerFactory factory = this.workerFactory;
        if (factory == null) {
            // Throws while the field is still null, so workerFactory must be assigned before
            // setupWorkManager reads it.
            Intrinsics.throwUninitializedPropertyAccessException("simpleWorkerFactory");
        }

        return factory;
    }

    @NonNull
    public final SplashInjector getDataComponent() {
        return (SplashInjector) this.dataComponent$delegate.getValue();
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void setStarted(boolean started) {
        this.started = started;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first so that any code reached during the rest of startup can
        // call App.getInstance or Companion.getApp.
        this.setInstance(this);
        // LogFacade calls go on to Timber, whose tree writes them to the system log.
        Timber.plant(new Timber.DebugTree());
        LogFacade.plant(new TimberTree());
        AnalyticsSdk.getInstance().init(this, "YOUR_ANALYTICS_API_KEY").start(this);
        // Injection runs before setupWorkManager, which reads workerFactory through a getter that
        // throws if the field is still null.
        this.getComponent().inject(this);
        this.setupWorkManager();
        this.registerLifecycleObservers();
    }
}
