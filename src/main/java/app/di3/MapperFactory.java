/*
 * Turns an AuthNavigator into an AuthFlow. get() takes the navigator from its provider and passes
 * it to LoginFlowModule.provideRequestDataCoordinator, and checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package app.di3;

import app.auth4.AuthFlow;
import app.auth4.AuthNavigator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MapperFactory implements Provider<AuthFlow> {
  private final LoginFlowModule module;

  private final Provider<AuthNavigator> provider;

  public MapperFactory(LoginFlowModule module, Provider<AuthNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MapperFactory create(LoginFlowModule module,
      Provider<AuthNavigator> provider) {
    return new MapperFactory(module, provider);
  }

  public static AuthFlow proxyProvideMapper(LoginFlowModule instance, AuthNavigator provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestDataCoordinator(provider));
  }

  @Override
  public AuthFlow get() {
    // The navigator provider is asked on every call; nothing is stored between calls.
    return proxyProvideMapper(module, provider.get());
  }
}
