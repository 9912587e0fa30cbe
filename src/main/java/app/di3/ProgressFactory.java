package app.di3;

import app.auth4.AuthFlow;
import app.facebookemail.FacebookEmailPresenter;
import app.usecase.FetchUserDataUseCase;
import validation.StringChecker;

/**
 * Supplies a FacebookEmailPresenter through provideRemoveDataController. Go by the types, not the
 * names: progressProvider gives FetchUserDataUseCase, storeProvider gives StringChecker, and
 * mapperProvider gives AuthFlow.
 */
public final class ProgressFactory implements km.a_2<FacebookEmailPresenter> {
  private final LoginFlowModule module;

  private final km.a_2<FetchUserDataUseCase> progressProvider;

  private final km.a_2<StringChecker> storeProvider;

  private final km.a_2<AuthFlow> mapperProvider;

  public ProgressFactory(LoginFlowModule module, km.a_2<FetchUserDataUseCase> progressProvider,
      km.a_2<StringChecker> storeProvider, km.a_2<AuthFlow> mapperProvider) {
    this.module = module;
    this.progressProvider = progressProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ProgressFactory create(LoginFlowModule module,
      km.a_2<FetchUserDataUseCase> progressProvider, km.a_2<StringChecker> storeProvider,
      km.a_2<AuthFlow> mapperProvider) {
    return new ProgressFactory(module, progressProvider, storeProvider, mapperProvider);
  }

  public static FacebookEmailPresenter proxyProvideProgress(LoginFlowModule instance,
      FetchUserDataUseCase progressProvider, StringChecker storeProvider,
      AuthFlow mapperProvider) {
    return gl.b_2.c(instance.provideRemoveDataController(progressProvider, storeProvider, mapperProvider));
  }

  @Override
  public FacebookEmailPresenter get() {
    return proxyProvideProgress(module, progressProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
