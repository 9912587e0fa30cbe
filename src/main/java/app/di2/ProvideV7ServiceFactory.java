/*
 * Turns a SchedulingRestStore into a PushRepository through
 * DataModule.provideSubscriptionRestStore. Each get() resolves the rest store from dataProvider
 * and then calls the module, and nothing is kept between calls.
 */
package app.di2;

import app.push2.PushRepository;
import scheduling.rest.SchedulingRestStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideV7ServiceFactory implements Provider {
  private final DataModule module;

  /**
   * Read only inside get(); constructing the factory does not call it.
   */
  private final Provider<SchedulingRestStore> dataProvider;

  public ProvideV7ServiceFactory(DataModule module,
                                 Provider<SchedulingRestStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideV7ServiceFactory create(DataModule module,
      Provider<SchedulingRestStore> dataProvider) {
    return new ProvideV7ServiceFactory(module, dataProvider);
  }

  public static PushRepository provideV7Service(DataModule instance, SchedulingRestStore data) {
    // The rest store is forwarded unchanged, and a null PushRepository raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRestStore(data));
  }

  @Override
  public PushRepository get() {
    return provideV7Service(module, dataProvider.get());
  }
}
