package app.di2;

import app.push2.PushRepository;
import scheduling.rest.SchedulingRestStore;

/**
 * Supplies PushRepository by passing a SchedulingRestStore to
 * DataModule.provideSubscriptionRestStore.
 */
public final class ProvideV7ServiceFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<SchedulingRestStore> dataProvider;

  public ProvideV7ServiceFactory(DataModule module,
                                 km.a_2<SchedulingRestStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideV7ServiceFactory create(DataModule module,
      km.a_2<SchedulingRestStore> dataProvider) {
    return new ProvideV7ServiceFactory(module, dataProvider);
  }

  public static PushRepository provideV7Service(DataModule instance, SchedulingRestStore data) {
    return gl.b_2.c(instance.provideSubscriptionRestStore(data));
  }

  /**
   * Each call fetches a SchedulingRestStore from the provider and calls the module again; nothing
   * is cached here.
   */
  @Override
  public PushRepository get() {
    return provideV7Service(module, dataProvider.get());
  }
}
