/*
 * Supplies the ActivityTypeMapper: get() takes a Context from the held provider at call time and
 * passes it through provideInstance to DomainModule.provideNotifier.
 */
package app.di2;

import ui.activity.ActivityTypeMapper;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Provider {
    private final DomainModule module;
    private final Provider<Context> contextProvider;

    public ResourcesFactory(DomainModule module, Provider<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ResourcesFactory create(DomainModule module, Provider<Context> contextProvider) {
        return new ResourcesFactory(module, contextProvider);
    }

    public static ActivityTypeMapper provideInstance(DomainModule module, Context context) {
        // Dagger's check rejects a null result, so a module returning null fails at injection.
        return Preconditions.checkNotNullFromProvides(module.provideNotifier(context));
    }

    @Override
    public ActivityTypeMapper get() {
        return ResourcesFactory.provideInstance(module, contextProvider.get());
    }
}
