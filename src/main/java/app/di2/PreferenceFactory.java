package app.di2;

import mapper.ExerciseListMapper;

/**
 * Supplies an ExerciseListMapper from DomainModule.provideStoreHelper. That method takes no
 * arguments, so only the module is held.
 */
public final class PreferenceFactory implements km.a_2 {
    private final DomainModule module;

    public PreferenceFactory(DomainModule module) {
        super();
        this.module = module;
    }

    public static PreferenceFactory create(DomainModule module) {
        return new PreferenceFactory(module);
    }

    public static ExerciseListMapper provideInstance(DomainModule module) {
        return gl.b_2.c(module.provideStoreHelper());
    }

    @Override
    public ExerciseListMapper get() {
        return PreferenceFactory.provideInstance(module);
    }
}
