package app.di2;

import api.RestApi;
import app.weighthistory.WeightHistoryRemoteStore;

/**
 * Supplies WeightHistoryRemoteStore by passing the RestApi from its provider to
 * DataModule.provideMeasurementRestStore.
 */
public final class ProvideSettingsRepoFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<RestApi> restApiProvider;

  public ProvideSettingsRepoFactory(DataModule module, km.a_2<RestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  public static ProvideSettingsRepoFactory create(DataModule module,
      km.a_2<RestApi> restApiProvider) {
    return new ProvideSettingsRepoFactory(module, restApiProvider);
  }

  public static WeightHistoryRemoteStore provideSettingsRepo(DataModule instance,
      RestApi restApi) {
    return gl.b_2.c(instance.provideMeasurementRestStore(restApi));
  }

  /**
   * Every call asks for a RestApi and invokes the module again.
   */
  @Override
  public WeightHistoryRemoteStore get() {
    return provideSettingsRepo(module, restApiProvider.get());
  }
}
