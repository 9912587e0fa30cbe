/*
 * Supplies a DailyPushScheduler built by DataModule.provideFileStorage from the Context its
 * provider returns. get() resolves the Context on every call and hands it to the static
 * provideInstance.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import push.contract.DailyPushScheduler;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Provider<DailyPushScheduler> {
    private final DataModule module;
    private final Provider<Context> contextProvider;

    public AnalyticsFactory(DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsFactory create(DataModule module, Provider<Context> contextProvider) {
        return new AnalyticsFactory(module, contextProvider);
    }

    public static DailyPushScheduler provideInstance(DataModule module, Context context) {
        // A null result from the module becomes a NullPointerException here instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideFileStorage(context));
    }

    @Override
    public DailyPushScheduler get() {
        return provideInstance(this.module, this.contextProvider.get());
    }
}
