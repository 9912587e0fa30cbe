/*
 * Dagger factory for the SchedulerConfig. Get resolves the Clock provider and passes the clock to
 * SchedulerConfigModule.config, so a new config is built on every call.
 */
package scheduling2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class ProvideConfigFactory implements Factory<SchedulerConfig> {
  /**
   * Supplies the Clock that provideConfig hands to the module method.
   */
  private final Provider<Clock> configProvider;

  public ProvideConfigFactory(Provider<Clock> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SchedulerConfig get() {
    return provideConfig(configProvider.get());
  }

  public static ProvideConfigFactory create(Provider<Clock> configProvider) {
    return new ProvideConfigFactory(configProvider);
  }

  public static SchedulerConfig provideConfig(Clock config) {
    // A null result from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(SchedulerConfigModule.config(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
