package app.di2;

import app.mapper.WeekCycleCalculator;

/**
 * Supplies a WeekCycleCalculator from DomainModule.provideDateConfig. Only the module is held,
 * since that method takes no arguments.
 */
public final class MapperFactory implements km.a_2 {
    private final DomainModule module;

    public MapperFactory(DomainModule module) {
        super();
        this.module = module;
    }

    public static MapperFactory create(DomainModule module) {
        return new MapperFactory(module);
    }

    public static WeekCycleCalculator provideInstance(DomainModule module) {
        return gl.b_2.c(module.provideDateConfig());
    }

    @Override
    public WeekCycleCalculator get() {
        return MapperFactory.provideInstance(module);
    }
}
