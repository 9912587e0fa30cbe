package app.di2;

import app.state2.ChangeTracker;

/**
 * Supplies a ChangeTracker. CacheModule creates a new StateTracker on every provideCacheController
 * call.
 */
public final class CacheControllerFactory implements km.a_2 {
    private final CacheModule module;

    public CacheControllerFactory(CacheModule module) {
        super();
        this.module = module;
    }

    public static CacheControllerFactory create(CacheModule module) {
        return new CacheControllerFactory(module);
    }

    public static ChangeTracker provideInstance(CacheModule module) {
        return gl.b_2.c(module.provideCacheController());
    }

    @Override
    public ChangeTracker get() {
        return CacheControllerFactory.provideInstance(module);
    }
}
