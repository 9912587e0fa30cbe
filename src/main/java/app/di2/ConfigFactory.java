/*
 * Supplies app.data.mapping.ProgramMapper, a different type from the mapper.ProgramMapper of
 * ChannelFactory, by calling DomainModule.provideAppUpdateMapper with no inputs and rejecting a
 * null result.
 */
package app.di2;

import app.data.mapping.ProgramMapper;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Provider<ProgramMapper> {
    private final DomainModule module;

    public ConfigFactory(DomainModule module) {
        this.module = module;
    }

    public static ConfigFactory create(DomainModule module) {
        return new ConfigFactory(module);
    }

    public static ProgramMapper provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdateMapper());
    }

    @Override
    public ProgramMapper get() {
        return provideInstance(this.module);
    }
}
