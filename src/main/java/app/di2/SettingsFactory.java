package app.di2;

import mapper.WorkoutProgressMapper;

/**
 * Supplies a WorkoutProgressMapper from AppModule2.provideSubscriptionStateMapper. That needs no
 * other dependency, so only the module is held.
 */
public final class SettingsFactory implements km.a_2 {
    private final AppModule2 module;

    public SettingsFactory(AppModule2 module) {
        super();
        this.module = module;
    }

    public static SettingsFactory create(AppModule2 module) {
        return new SettingsFactory(module);
    }

    public static WorkoutProgressMapper provideInstance(AppModule2 module) {
        return gl.b_2.c(module.provideSubscriptionStateMapper());
    }

    @Override
    public WorkoutProgressMapper get() {
        return SettingsFactory.provideInstance(module);
    }
}
