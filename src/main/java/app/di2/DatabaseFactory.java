/*
 * Produces the Room AppDatabase by passing a Context and the Migration array from their providers
 * to DatabaseModule.provideDatabase. That method runs Room's builder on every call, so repeated
 * get() calls here build separate database objects.
 */
package app.di2;

import android.content.Context;

import androidx.room.migration.Migration;

import com.jalvivo.bettermen.data.db.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Provider<AppDatabase> {
    private final DatabaseModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Migration[]> migrationsProvider;

    public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider, Provider<Migration[]> migrationsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.migrationsProvider = migrationsProvider;
    }

    public static DatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider, Provider<Migration[]> migrationsProvider) {
        return new DatabaseFactory(module, contextProvider, migrationsProvider);
    }

    public static AppDatabase provideInstance(DatabaseModule module, Context context, Migration[] migrations) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(context, migrations));
    }

    @Override
    public AppDatabase get() {
        // The Context is resolved before the migrations. Both must be non-null, because
        // provideDatabase checks each parameter and throws otherwise.
        return provideInstance(this.module, this.contextProvider.get(), this.migrationsProvider.get());
    }
}
