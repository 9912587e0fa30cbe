/*
 * The BillingRepository built here is the app.billing4 type, which DataModule.provideBillingStore
 * takes as its rxBilling argument; create and the constructor only keep the module and the context
 * provider.
 */
package app.di2;

import android.content.Context;
import app.billing4.BillingRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds the BillingRepository from AppModule2.provideApiLogger. The context is fetched from its provider on
 * every get(), not at construction.
 */
public final class ServiceFromContextFactory implements Provider {
    private final AppModule2 module;
    private final Provider<Context> contextProvider;

    public ServiceFromContextFactory(AppModule2 module, Provider<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ServiceFromContextFactory create(AppModule2 module, Provider<Context> contextProvider) {
        return new ServiceFromContextFactory(module, contextProvider);
    }

    public static BillingRepository provideInstance(AppModule2 module, Context context) {
        // Public and static, so the repository can be built from a Context already at hand;
        // Dagger's check throws on a null result.
        return Preconditions.checkNotNullFromProvides(module.provideApiLogger(context));
    }

    @Override
    public BillingRepository get() {
        return ServiceFromContextFactory.provideInstance(module, contextProvider.get());
    }
}
