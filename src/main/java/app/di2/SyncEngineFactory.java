/*
 * Builds a TrainingRemoteStore from the RestApi its provider returns, through
 * DataModule.provideRestStore. OrderFactory takes this type as the first argument of
 * provideProgressStore. Each get() resolves the RestApi again and throws a NullPointerException if
 * the module returns null.
 */
package app.di2;

import api.RestApi;
import app.training.TrainingRemoteStore;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyncEngineFactory implements Provider<TrainingRemoteStore> {
    private final DataModule module;
    private final Provider<RestApi> settingsProvider;

    public SyncEngineFactory(DataModule module, Provider<RestApi> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static SyncEngineFactory create(DataModule module, Provider<RestApi> settingsProvider) {
        return new SyncEngineFactory(module, settingsProvider);
    }

    public static TrainingRemoteStore provideInstance(DataModule module, RestApi restApi) {
        return Preconditions.checkNotNullFromProvides(module.provideRestStore(restApi));
    }

    @Override
    public TrainingRemoteStore get() {
        return provideInstance(this.module, this.settingsProvider.get());
    }
}
