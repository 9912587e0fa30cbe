/*
 * Builds the FoodRepository by handing DataModule.provideDateWeekStore a local food store, a
 * remote food store and a WeekCycleCalculator, each drawn from its own provider. get() resolves
 * the three in that order and delegates to the static provideInstance; nothing is kept between
 * calls.
 */
package app.di2;

import app.mapper.WeekCycleCalculator;
import app.menu3.LocalFoodStore;
import app.menu3.RestFoodStore;

import food2.FoodRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MessageFactory implements Provider<FoodRepository> {
    private final DataModule module;
    /**
     * Supplies the LocalFoodStore, the first module argument.
     */
    private final Provider<LocalFoodStore> clientProvider;
    /**
     * Supplies the RestFoodStore, the second module argument.
     */
    private final Provider<RestFoodStore> settingsProvider;
    /**
     * Supplies the WeekCycleCalculator, the last module argument.
     */
    private final Provider<WeekCycleCalculator> clockProvider;

    public MessageFactory(DataModule module, Provider<LocalFoodStore> clientProvider, Provider<RestFoodStore> settingsProvider, Provider<WeekCycleCalculator> clockProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

    public static MessageFactory create(DataModule module, Provider<LocalFoodStore> clientProvider, Provider<RestFoodStore> settingsProvider, Provider<WeekCycleCalculator> clockProvider) {
        return new MessageFactory(module, clientProvider, settingsProvider, clockProvider);
    }

    public static FoodRepository provideInstance(DataModule module, LocalFoodStore localFoodStore, RestFoodStore restFoodStore, WeekCycleCalculator weekCycleCalculator) {
        // A null repository from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideDateWeekStore(localFoodStore, restFoodStore, weekCycleCalculator));
    }

    @Override
    public FoodRepository get() {
        return provideInstance(this.module, this.clientProvider.get(), this.settingsProvider.get(), this.clockProvider.get());
    }
}
