/*
 * Supplies an AuthNavigator by calling LoginFlowModule.provideFragmentNavigator on each get(),
 * with no other dependency; a null from the module makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package app.di3;

import app.auth4.AuthNavigator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConverterFactory implements Provider<AuthNavigator> {
  private final LoginFlowModule module;

  public ConverterFactory(LoginFlowModule module) {
    this.module = module;
  }

  public static ConverterFactory create(LoginFlowModule module) {
    return new ConverterFactory(module);
  }

  public static AuthNavigator proxyProvideConverter(LoginFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigator());
  }

  @Override
  public AuthNavigator get() {
    return proxyProvideConverter(module);
  }
}
