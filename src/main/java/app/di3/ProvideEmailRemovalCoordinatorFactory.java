/*
 * Supplies PasswordConfirmPresenter instances by calling
 * LoginFlowModule.provideEmailRemovalCoordinator with values from three sources: the email-removal
 * use case, the FlowCoordinator and the StringChecker. Construction only stores references. The
 * work happens in get, which reads each source once per call and forwards the values through the
 * static proxy.
 */
package app.di3;

import app.account.PasswordConfirmPresenter;
import app.usecase.RemoveEmailUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import personaldata2.FlowCoordinator;
import validation.StringChecker;

public final class ProvideEmailRemovalCoordinatorFactory implements Provider {
   private final LoginFlowModule module;
   private final Provider<RemoveEmailUseCase> removeEmailUserDataUseCaseProvider;
   private final Provider<FlowCoordinator> coordinatorProvider;
   private final Provider<StringChecker> validatorProvider;

   public ProvideEmailRemovalCoordinatorFactory(LoginFlowModule module, Provider<RemoveEmailUseCase> removeEmailUserDataUseCaseProvider, Provider<FlowCoordinator> coordinatorProvider, Provider<StringChecker> validatorProvider) {
      this.module = module;
      this.removeEmailUserDataUseCaseProvider = removeEmailUserDataUseCaseProvider;
      this.coordinatorProvider = coordinatorProvider;
      this.validatorProvider = validatorProvider;
   }

   /**
    * Equivalent to the constructor; no source is called here, so a failing source only shows its
    * failure later, in get.
    */
   public static ProvideEmailRemovalCoordinatorFactory create(LoginFlowModule module, Provider<RemoveEmailUseCase> removeEmailUserDataUseCaseProvider, Provider<FlowCoordinator> coordinatorProvider, Provider<StringChecker> validatorProvider) {
      return new ProvideEmailRemovalCoordinatorFactory(module, removeEmailUserDataUseCaseProvider, coordinatorProvider, validatorProvider);
   }

   /**
    * Forwards already obtained values in the module method's order and passes the result through
    * Preconditions.checkNotNullFromProvides.
    */
   public static PasswordConfirmPresenter proxyProvideEmailRemovalCoordinator(LoginFlowModule module, RemoveEmailUseCase removeEmailUserDataUseCase, FlowCoordinator coordinator, StringChecker validator) {
      return Preconditions.checkNotNullFromProvides(module.provideEmailRemovalCoordinator(removeEmailUserDataUseCase, coordinator, validator));
   }

   @Override
   public PasswordConfirmPresenter get() {
      // Sources are read left to right; if one throws, the later ones are not read and no
      // presenter is built. Each successful call yields a new presenter from the module.
      return proxyProvideEmailRemovalCoordinator(this.module, this.removeEmailUserDataUseCaseProvider.get(), this.coordinatorProvider.get(), this.validatorProvider.get());
   }
}
