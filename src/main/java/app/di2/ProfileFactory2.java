/*
 * Supplies mapper.WorkoutMapper from DomainModule.provideSubscriptionMapper, which takes no
 * inputs; every get() calls the module again, and a null result throws a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import mapper.WorkoutMapper;
import dagger.internal.Preconditions;

public final class ProfileFactory2 implements Provider<WorkoutMapper> {
    private final DomainModule module;

    public ProfileFactory2(DomainModule module) {
        this.module = module;
    }

    public static ProfileFactory2 create(DomainModule module) {
        return new ProfileFactory2(module);
    }

    public static WorkoutMapper provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionMapper());
    }

    @Override
    public WorkoutMapper get() {
        return provideInstance(this.module);
    }
}
