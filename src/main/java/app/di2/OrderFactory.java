/*
 * Produces the ProgramRepository by passing a remote training store, a local training store, an
 * app.data.mapping.ProgramMapper and a ChangeTracker to DataModule.provideProgressStore. get()
 * resolves the four providers in that order, and the static provideInstance rejects a null result.
 * SyncEngineFactory and ConfigFactory produce values of the first and third types.
 */
package app.di2;

import app.data.mapping.ProgramMapper;
import app.program.ProgramRepository;
import app.state2.ChangeTracker;
import app.training.TrainingLocalStore;
import app.training.TrainingRemoteStore;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class OrderFactory implements Provider<ProgramRepository> {
    private final DataModule module;
    /**
     * Supplies the TrainingRemoteStore, the first module argument.
     */
    private final Provider<TrainingRemoteStore> sessionProvider;
    /**
     * Supplies the TrainingLocalStore, the second module argument.
     */
    private final Provider<TrainingLocalStore> settingsProvider;
    /**
     * Supplies the ProgramMapper from app.data.mapping, not the one in the mapper package.
     */
    private final Provider<ProgramMapper> configProvider;
    /**
     * Supplies the ChangeTracker, the last module argument.
     */
    private final Provider<ChangeTracker> analyticsProvider;

    public OrderFactory(DataModule module, Provider<TrainingRemoteStore> sessionProvider, Provider<TrainingLocalStore> settingsProvider, Provider<ProgramMapper> configProvider, Provider<ChangeTracker> analyticsProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static OrderFactory create(DataModule module, Provider<TrainingRemoteStore> sessionProvider, Provider<TrainingLocalStore> settingsProvider, Provider<ProgramMapper> configProvider, Provider<ChangeTracker> analyticsProvider) {
        return new OrderFactory(module, sessionProvider, settingsProvider, configProvider, analyticsProvider);
    }

    public static ProgramRepository provideInstance(DataModule module, TrainingRemoteStore trainingRemoteStore, TrainingLocalStore trainingLocalStore, ProgramMapper programMapper, ChangeTracker changeTracker) {
        return Preconditions.checkNotNullFromProvides(module.provideProgressStore(trainingRemoteStore, trainingLocalStore, programMapper, changeTracker));
    }

    @Override
    public ProgramRepository get() {
        return provideInstance(this.module, this.sessionProvider.get(), this.settingsProvider.get(), this.configProvider.get(), this.analyticsProvider.get());
    }
}
