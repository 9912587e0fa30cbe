package app.di3;

import app.auth4.AuthNavigator;

/**
 * Supplies the AuthNavigator from provideFragmentNavigator. MapperFactory consumes this type to
 * build an AuthFlow.
 */
public final class ConverterFactory implements km.a_2<AuthNavigator> {
  private final LoginFlowModule module;

  public ConverterFactory(LoginFlowModule module) {
    this.module = module;
  }

  public static ConverterFactory create(LoginFlowModule module) {
    return new ConverterFactory(module);
  }

  public static AuthNavigator proxyProvideConverter(LoginFlowModule instance) {
    return gl.b_2.c(instance.provideFragmentNavigator());
  }

  @Override
  public AuthNavigator get() {
    return proxyProvideConverter(module);
  }
}
