package app.di3;

import app.auth4.AuthFlow;
import app.emailpassword.UserDataPresenter;
import app.usecase.UpdateUserUseCase;
import validation.StringChecker;

/**
 * Supplies a UserDataPresenter through provideRequestDataController. Go by the types, not the
 * field names: sessionProvider gives UpdateUserUseCase, storeProvider gives StringChecker, and
 * mapperProvider gives AuthFlow.
 */
public final class SessionFactory implements km.a_2<UserDataPresenter> {
  private final LoginFlowModule module;

  private final km.a_2<UpdateUserUseCase> sessionProvider;

  private final km.a_2<StringChecker> storeProvider;

  private final km.a_2<AuthFlow> mapperProvider;

  public SessionFactory(LoginFlowModule module, km.a_2<UpdateUserUseCase> sessionProvider,
      km.a_2<StringChecker> storeProvider, km.a_2<AuthFlow> mapperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static SessionFactory create(LoginFlowModule module,
      km.a_2<UpdateUserUseCase> sessionProvider, km.a_2<StringChecker> storeProvider,
      km.a_2<AuthFlow> mapperProvider) {
    return new SessionFactory(module, sessionProvider, storeProvider, mapperProvider);
  }

  public static UserDataPresenter proxyProvideSession(LoginFlowModule instance,
      UpdateUserUseCase sessionProvider, StringChecker storeProvider, AuthFlow mapperProvider) {
    return gl.b_2.c(instance.provideRequestDataController(sessionProvider, storeProvider, mapperProvider));
  }

  @Override
  public UserDataPresenter get() {
    return proxyProvideSession(module, sessionProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
