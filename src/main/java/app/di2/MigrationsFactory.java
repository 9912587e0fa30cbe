/*
 * Supplies the Migration array from DatabaseModule.provideMigrations, which builds a new
 * five-element array on every call. Each get() therefore returns a fresh array that
 * DatabaseFactory can pass on to provideDatabase.
 */
package app.di2;

import androidx.room.migration.Migration;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MigrationsFactory implements Provider<Migration[]> {
    private final DatabaseModule module;

    public MigrationsFactory(DatabaseModule module) {
        this.module = module;
    }

    public static MigrationsFactory create(DatabaseModule module) {
        return new MigrationsFactory(module);
    }

    public static Migration[] provideInstance(DatabaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMigrations());
    }

    @Override
    public Migration[] get() {
        return provideInstance(this.module);
    }
}
