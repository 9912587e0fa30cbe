package app.di3;

import app.account.PasswordConfirmPresenter;
import app.usecase.RemoveEmailUseCase;
import gl.b_2;
import km.a_2;
import personaldata2.FlowCoordinator;
import validation.StringChecker;

/**
 * Builds a PasswordConfirmPresenter through LoginFlowModule.provideEmailRemovalCoordinator from a
 * RemoveEmailUseCase source, a FlowCoordinator source and a StringChecker source.
 */
public final class ProvideEmailRemovalCoordinatorFactory implements a_2 {
   private final LoginFlowModule module;
   private final a_2<RemoveEmailUseCase> removeEmailUserDataUseCaseProvider;
   private final a_2<FlowCoordinator> coordinatorProvider;
   private final a_2<StringChecker> validatorProvider;

   public ProvideEmailRemovalCoordinatorFactory(LoginFlowModule module, a_2<RemoveEmailUseCase> removeEmailUserDataUseCaseProvider, a_2<FlowCoordinator> coordinatorProvider, a_2<StringChecker> validatorProvider) {
      this.module = module;
      this.removeEmailUserDataUseCaseProvider = removeEmailUserDataUseCaseProvider;
      this.coordinatorProvider = coordinatorProvider;
      this.validatorProvider = validatorProvider;
   }

   /**
    * Takes the same parameters, in the same order, as the constructor.
    */
   public static ProvideEmailRemovalCoordinatorFactory create(LoginFlowModule module, a_2<RemoveEmailUseCase> removeEmailUserDataUseCaseProvider, a_2<FlowCoordinator> coordinatorProvider, a_2<StringChecker> validatorProvider) {
      return new ProvideEmailRemovalCoordinatorFactory(module, removeEmailUserDataUseCaseProvider, coordinatorProvider, validatorProvider);
   }

   /**
    * Forwards already obtained values in the module method's order and passes the result through
    * b_2.c.
    */
   public static PasswordConfirmPresenter proxyProvideEmailRemovalCoordinator(LoginFlowModule module, RemoveEmailUseCase removeEmailUserDataUseCase, FlowCoordinator coordinator, StringChecker validator) {
      return b_2.c(module.provideEmailRemovalCoordinator(removeEmailUserDataUseCase, coordinator, validator));
   }

   @Override
   public PasswordConfirmPresenter get() {
      // Queries all three sources on each call in argument order, so no value is reused between
      // calls.
      return proxyProvideEmailRemovalCoordinator(this.module, this.removeEmailUserDataUseCaseProvider.get(), this.coordinatorProvider.get(), this.validatorProvider.get());
   }
}
