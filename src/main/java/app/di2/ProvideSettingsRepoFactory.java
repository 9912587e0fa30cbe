/*
 * Builds a WeightHistoryRemoteStore by passing the RestApi into
 * DataModule.provideMeasurementRestStore. Each get() resolves the RestApi first and then calls the
 * module. ProvideUseCaseFactory takes a Provider of this store type as input.
 */
package app.di2;

import api.RestApi;
import app.weighthistory.WeightHistoryRemoteStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSettingsRepoFactory implements Provider {
  private final DataModule module;

  private final Provider<RestApi> restApiProvider;

  public ProvideSettingsRepoFactory(DataModule module, Provider<RestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  public static ProvideSettingsRepoFactory create(DataModule module,
      Provider<RestApi> restApiProvider) {
    return new ProvideSettingsRepoFactory(module, restApiProvider);
  }

  public static WeightHistoryRemoteStore provideSettingsRepo(DataModule instance,
      RestApi restApi) {
    // The RestApi is forwarded unchanged, and a null store raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementRestStore(restApi));
  }

  @Override
  public WeightHistoryRemoteStore get() {
    return provideSettingsRepo(module, restApiProvider.get());
  }
}
