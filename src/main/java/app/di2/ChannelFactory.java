/*
 * Supplies a mapper.ProgramMapper from DomainModule.provideRetailer, which takes no arguments;
 * each get() asks the module again, and a null result becomes a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import mapper.ProgramMapper;
import dagger.internal.Preconditions;

public final class ChannelFactory implements Provider<ProgramMapper> {
    private final DomainModule module;

    public ChannelFactory(DomainModule module) {
        this.module = module;
    }

    public static ChannelFactory create(DomainModule module) {
        return new ChannelFactory(module);
    }

    public static ProgramMapper provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRetailer());
    }

    @Override
    public ProgramMapper get() {
        return provideInstance(this.module);
    }
}
