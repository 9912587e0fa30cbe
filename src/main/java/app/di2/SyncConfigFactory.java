/*
 * Supplies app.data.mapping.UserMapper from DomainModule.provideAppUpdateStatusMapper, the type
 * UserRepositoryFactory takes through configProvider; each get() calls the module again and
 * rejects null.
 */
package app.di2;

import app.data.mapping.UserMapper;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyncConfigFactory implements Provider<UserMapper> {
    private final DomainModule module;

    public SyncConfigFactory(DomainModule module) {
        this.module = module;
    }

    public static SyncConfigFactory create(DomainModule module) {
        return new SyncConfigFactory(module);
    }

    public static UserMapper provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdateStatusMapper());
    }

    @Override
    public UserMapper get() {
        return provideInstance(this.module);
    }
}
