/*
 * Produces the WorkoutApi by passing a ProgressRemoteStore, a ProgressLocalStore and a
 * ChangeTracker to DataModule.provideWorkoutStore. get() resolves the three providers in that
 * order, and the static provideInstance rejects a null result. The ChangeTracker is the same type
 * OrderFactory passes to provideProgressStore.
 */
package app.di2;

import app.progress.data.ProgressLocalStore;
import app.progress.data.ProgressRemoteStore;
import app.state2.ChangeTracker;

import javax.inject.Provider;

import workout2.WorkoutApi;
import dagger.internal.Preconditions;

public final class ReportFactory implements Provider<WorkoutApi> {
    private final DataModule module;
    /**
     * Supplies the ProgressRemoteStore, the first module argument.
     */
    private final Provider<ProgressRemoteStore> listProvider;
    /**
     * Supplies the ProgressLocalStore, the second module argument.
     */
    private final Provider<ProgressLocalStore> itemProvider;
    /**
     * Supplies the ChangeTracker, the last module argument.
     */
    private final Provider<ChangeTracker> settingsProvider;

    public ReportFactory(DataModule module, Provider<ProgressRemoteStore> listProvider, Provider<ProgressLocalStore> itemProvider, Provider<ChangeTracker> settingsProvider) {
        this.module = module;
        this.listProvider = listProvider;
        this.itemProvider = itemProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ReportFactory create(DataModule module, Provider<ProgressRemoteStore> listProvider, Provider<ProgressLocalStore> itemProvider, Provider<ChangeTracker> settingsProvider) {
        return new ReportFactory(module, listProvider, itemProvider, settingsProvider);
    }

    public static WorkoutApi provideInstance(DataModule module, ProgressRemoteStore progressRemoteStore, ProgressLocalStore progressLocalStore, ChangeTracker changeTracker) {
        return Preconditions.checkNotNullFromProvides(module.provideWorkoutStore(progressRemoteStore, progressLocalStore, changeTracker));
    }

    @Override
    public WorkoutApi get() {
        return provideInstance(this.module, this.listProvider.get(), this.itemProvider.get(), this.settingsProvider.get());
    }
}
