/*
 * Supplies a FacebookEmailPresenter. get() resolves a FetchUserDataUseCase, a StringChecker and an
 * AuthFlow, in that order, and passes them to LoginFlowModule.provideRemoveDataController; a null
 * result makes checkNotNullFromProvides throw NullPointerException. ExtractorFactory and
 * FallbackExtractorFactory both supply StringChecker, so which one arrives depends on the
 * component.
 */
package app.di3;

import app.auth4.AuthFlow;
import app.facebookemail.FacebookEmailPresenter;
import app.usecase.FetchUserDataUseCase;
import validation.StringChecker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProgressFactory implements Provider<FacebookEmailPresenter> {
  private final LoginFlowModule module;

  private final Provider<FetchUserDataUseCase> progressProvider;

  private final Provider<StringChecker> storeProvider;

  private final Provider<AuthFlow> mapperProvider;

  public ProgressFactory(LoginFlowModule module, Provider<FetchUserDataUseCase> progressProvider,
      Provider<StringChecker> storeProvider, Provider<AuthFlow> mapperProvider) {
    this.module = module;
    this.progressProvider = progressProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ProgressFactory create(LoginFlowModule module,
      Provider<FetchUserDataUseCase> progressProvider, Provider<StringChecker> storeProvider,
      Provider<AuthFlow> mapperProvider) {
    return new ProgressFactory(module, progressProvider, storeProvider, mapperProvider);
  }

  public static FacebookEmailPresenter proxyProvideProgress(LoginFlowModule instance,
      FetchUserDataUseCase progressProvider, StringChecker storeProvider,
      AuthFlow mapperProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveDataController(progressProvider, storeProvider, mapperProvider));
  }

  @Override
  public FacebookEmailPresenter get() {
    // Nothing is cached; each call builds a new presenter from freshly resolved dependencies.
    return proxyProvideProgress(module, progressProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
