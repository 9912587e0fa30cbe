/*
 * Resolves a Context from its provider on each get() and passes it, through the static
 * provideInstance, to the module. The result is checked for null before it is returned.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import lorrono.LorroNoFormatter;
import dagger.internal.Preconditions;

/**
 * Supplies LorroNoFormatter through DomainModule.provideLocationService.
 */
public final class ClientFactory implements Provider<LorroNoFormatter> {
    private final DomainModule module;
    private final Provider<Context> contextProvider;

    public ClientFactory(DomainModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClientFactory create(DomainModule module, Provider<Context> contextProvider) {
        return new ClientFactory(module, contextProvider);
    }

    public static LorroNoFormatter provideInstance(DomainModule module, Context context) {
        // A null return from provideLocationService raises a NullPointerException here rather than
        // reaching the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideLocationService(context));
    }

    @Override
    public LorroNoFormatter get() {
        return provideInstance(this.module, this.contextProvider.get());
    }
}
