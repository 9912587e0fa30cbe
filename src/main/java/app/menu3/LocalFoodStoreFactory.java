/*
 * Provider that builds a new `LocalFoodStore` from a database provider and a mapper provider. The
 * static `create` wraps the two providers, and `newLocalStore` constructs the store directly from
 * concrete values.
 */
package app.menu3;

import app.data.mapping.MenuMapper;

import com.jalvivo.bettermen.data.db.AppDatabase;

import javax.inject.Provider;

public final class LocalFoodStoreFactory implements Provider<LocalFoodStore> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<MenuMapper> foodMapperProvider;

    public LocalFoodStoreFactory(Provider<AppDatabase> databaseProvider, Provider<MenuMapper> foodMapperProvider) {
        this.databaseProvider = databaseProvider;
        this.foodMapperProvider = foodMapperProvider;
    }

    public static LocalFoodStoreFactory create(Provider<AppDatabase> databaseProvider, Provider<MenuMapper> foodMapperProvider) {
        return new LocalFoodStoreFactory(databaseProvider, foodMapperProvider);
    }

    public static LocalFoodStore newLocalStore(AppDatabase database, MenuMapper foodMapper) {
        return new LocalFoodStore(database, foodMapper);
    }

    @Override
    public LocalFoodStore get() {
        // Each call pulls fresh values from both providers and returns a new store, with nothing
        // cached in this factory.
        return newLocalStore(this.databaseProvider.get(), this.foodMapperProvider.get());
    }
}
