/*
 * Supplies the WorkoutProgressMapper: get() calls AppModule2.provideSubscriptionStateMapper
 * through provideInstance and applies Dagger's null check; SubscriptionUseCaseFactory takes a
 * provider of this type.
 */
package app.di2;

import mapper.WorkoutProgressMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Provider {
    private final AppModule2 module;

    public SettingsFactory(AppModule2 module) {
        super();
        this.module = module;
    }

    /**
     * Keeps only the module, which is asked again on each get().
     */
    public static SettingsFactory create(AppModule2 module) {
        return new SettingsFactory(module);
    }

    public static WorkoutProgressMapper provideInstance(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionStateMapper());
    }

    @Override
    public WorkoutProgressMapper get() {
        return SettingsFactory.provideInstance(module);
    }
}
