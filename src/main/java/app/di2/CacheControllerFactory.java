/*
 * Supplies the ChangeTracker from CacheModule: get() delegates to provideInstance, which calls
 * provideCacheController and enforces a non-null result.
 */
package app.di2;

import app.state2.ChangeTracker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CacheControllerFactory implements Provider {
    private final CacheModule module;

    public CacheControllerFactory(CacheModule module) {
        super();
        this.module = module;
    }

    public static CacheControllerFactory create(CacheModule module) {
        return new CacheControllerFactory(module);
    }

    /**
     * With the CacheModule shown, every call builds a separate StateTracker, so two get() calls
     * yield two independent trackers.
     */
    public static ChangeTracker provideInstance(CacheModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCacheController());
    }

    @Override
    public ChangeTracker get() {
        return CacheControllerFactory.provideInstance(module);
    }
}
