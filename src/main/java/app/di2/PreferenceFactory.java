/*
 * Supplies the ExerciseListMapper: get() calls DomainModule.provideStoreHelper through
 * provideInstance, applies Dagger's null check to the result, and the factory keeps no instance
 * between calls.
 */
package app.di2;

import mapper.ExerciseListMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PreferenceFactory implements Provider {
    private final DomainModule module;

    public PreferenceFactory(DomainModule module) {
        super();
        this.module = module;
    }

    /**
     * Only wraps the module, so nothing is resolved yet.
     */
    public static PreferenceFactory create(DomainModule module) {
        return new PreferenceFactory(module);
    }

    public static ExerciseListMapper provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideStoreHelper());
    }

    @Override
    public ExerciseListMapper get() {
        return PreferenceFactory.provideInstance(module);
    }
}
