package app.di2;

import ui.activity.ActivityTypeMapper;

import android.content.Context;

/**
 * Supplies an ActivityTypeMapper from DomainModule.provideNotifier, which needs the Context. The
 * context is taken from its provider on each get().
 */
public final class ResourcesFactory implements km.a_2 {
    private final DomainModule module;
    private final km.a_2<Context> contextProvider;

    public ResourcesFactory(DomainModule module, km.a_2<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ResourcesFactory create(DomainModule module, km.a_2<Context> contextProvider) {
        return new ResourcesFactory(module, contextProvider);
    }

    public static ActivityTypeMapper provideInstance(DomainModule module, Context context) {
        return gl.b_2.c(module.provideNotifier(context));
    }

    @Override
    public ActivityTypeMapper get() {
        return ResourcesFactory.provideInstance(module, contextProvider.get());
    }
}
