/*
 * Provider for an AbConfigMapper; each get() calls RemoteConfigModule.provideMapper, which builds
 * a new AbConfigMapperImpl, and rejects a null result through the preconditions check.
 */
package app.di2;

import app.mapper.AbConfigMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MapperFactory2 implements Provider {
  private final RemoteConfigModule module;

  public MapperFactory2(RemoteConfigModule module) {
    this.module = module;
  }

  public static MapperFactory2 create(RemoteConfigModule module) {
    return new MapperFactory2(module);
  }

  public static AbConfigMapper provideMapper(RemoteConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapper());
  }

  @Override
  public AbConfigMapper get() {
    return provideMapper(module);
  }
}
