/*
 * Supplies the WeekCycleCalculator that DataModule.provideDateWeekStore takes: get() calls
 * DomainModule.provideDateConfig through provideInstance and throws through Dagger's check if it
 * yields null.
 */
package app.di2;

import app.mapper.WeekCycleCalculator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MapperFactory implements Provider {
    private final DomainModule module;

    public MapperFactory(DomainModule module) {
        super();
        this.module = module;
    }

    /**
     * Stores the module only, and no work is done here.
     */
    public static MapperFactory create(DomainModule module) {
        return new MapperFactory(module);
    }

    public static WeekCycleCalculator provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDateConfig());
    }

    @Override
    public WeekCycleCalculator get() {
        return MapperFactory.provideInstance(module);
    }
}
