/*
 * Provider for FirebaseRemoteConfig: each get() calls RemoteConfigModule.provideRemoteConfig,
 * which takes the shared Firebase instance and reapplies defaults and fetch settings before
 * returning it. Nothing is cached here.
 */
package app.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Provider {
  private final RemoteConfigModule module;

  public RemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(RemoteConfigModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(RemoteConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }
}
