/*
 * Provider that returns the Clock given by AppModule.provideRetryPolicy, calling the module on
 * each get() and throwing if it hands back null.
 */
package app.di2;

import app.ui.util.Clock;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Provider {
  private final AppModule module;

  public ProviderFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderFactory create(AppModule module) {
    return new ProviderFactory(module);
  }

  public static Clock provideSubscriptionStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryPolicy());
  }

  @Override
  public Clock get() {
    return provideSubscriptionStore(module);
  }
}
