package app.di3;

import app.auth4.AuthFlow;
import app.auth4.AuthNavigator;

/**
 * Supplies an AuthFlow through provideRequestDataCoordinator from an AuthNavigator, such as the
 * one ConverterFactory supplies. Each get() resolves the navigator again.
 */
public final class MapperFactory implements km.a_2<AuthFlow> {
  private final LoginFlowModule module;

  private final km.a_2<AuthNavigator> provider;

  public MapperFactory(LoginFlowModule module, km.a_2<AuthNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MapperFactory create(LoginFlowModule module,
      km.a_2<AuthNavigator> provider) {
    return new MapperFactory(module, provider);
  }

  public static AuthFlow proxyProvideMapper(LoginFlowModule instance, AuthNavigator provider) {
    return gl.b_2.c(instance.provideRequestDataCoordinator(provider));
  }

  @Override
  public AuthFlow get() {
    return proxyProvideMapper(module, provider.get());
  }
}
