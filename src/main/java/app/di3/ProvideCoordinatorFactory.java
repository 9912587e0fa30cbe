package app.di3;

import app.userdata.UserDataPresenter;
import app.userdata2.GetUserDataUseCase;
import gl.b_2;
import km.a_2;
import personaldata2.FlowCoordinator;

/**
 * Builds a UserDataPresenter through LoginFlowModule.provideCoordinator from two a_2 sources.
 */
public final class ProvideCoordinatorFactory implements a_2 {
   private final LoginFlowModule module;
   private final a_2<FlowCoordinator> coordinatorProvider;
   private final a_2<GetUserDataUseCase> useCaseProvider;

   public ProvideCoordinatorFactory(LoginFlowModule module, a_2<FlowCoordinator> coordinatorProvider, a_2<GetUserDataUseCase> useCaseProvider) {
      this.module = module;
      this.coordinatorProvider = coordinatorProvider;
      this.useCaseProvider = useCaseProvider;
   }

   public static ProvideCoordinatorFactory create(LoginFlowModule module, a_2<FlowCoordinator> coordinatorProvider, a_2<GetUserDataUseCase> useCaseProvider) {
      return new ProvideCoordinatorFactory(module, coordinatorProvider, useCaseProvider);
   }

   /**
    * Lets callers pass ready values instead of a_2 sources. The module's result goes through b_2.c
    * before it is returned.
    */
   public static UserDataPresenter proxyProvideCoordinator(LoginFlowModule module, FlowCoordinator coordinator, GetUserDataUseCase useCase) {
      return b_2.c(module.provideCoordinator(coordinator, useCase));
   }

   @Override
   public UserDataPresenter get() {
      // Both sources are queried on every call, coordinator first, and each call yields a new
      // presenter.
      return proxyProvideCoordinator(this.module, this.coordinatorProvider.get(), this.useCaseProvider.get());
   }
}
