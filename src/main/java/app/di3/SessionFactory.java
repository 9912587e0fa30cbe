/*
 * Supplies a UserDataPresenter. get() resolves an UpdateUserUseCase, a StringChecker and an
 * AuthFlow, in that order, and hands them to LoginFlowModule.provideRequestDataController. It
 * follows the same pattern as ProgressFactory but takes a different use case and returns a
 * different presenter type. ExtractorFactory and FallbackExtractorFactory both supply
 * StringChecker, so which one arrives depends on the component.
 */
package app.di3;

import app.auth4.AuthFlow;
import app.emailpassword.UserDataPresenter;
import app.usecase.UpdateUserUseCase;
import validation.StringChecker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SessionFactory implements Provider<UserDataPresenter> {
  private final LoginFlowModule module;

  private final Provider<UpdateUserUseCase> sessionProvider;

  private final Provider<StringChecker> storeProvider;

  private final Provider<AuthFlow> mapperProvider;

  public SessionFactory(LoginFlowModule module, Provider<UpdateUserUseCase> sessionProvider,
      Provider<StringChecker> storeProvider, Provider<AuthFlow> mapperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static SessionFactory create(LoginFlowModule module,
      Provider<UpdateUserUseCase> sessionProvider, Provider<StringChecker> storeProvider,
      Provider<AuthFlow> mapperProvider) {
    return new SessionFactory(module, sessionProvider, storeProvider, mapperProvider);
  }

  public static UserDataPresenter proxyProvideSession(LoginFlowModule instance,
      UpdateUserUseCase sessionProvider, StringChecker storeProvider, AuthFlow mapperProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestDataController(sessionProvider, storeProvider, mapperProvider));
  }

  @Override
  public UserDataPresenter get() {
    // Each call builds a new presenter; a null from the module throws NullPointerException.
    return proxyProvideSession(module, sessionProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
