/*
 * Adapts LoginFlowModule.provideCoordinator to the Provider interface: get pulls a FlowCoordinator
 * and a GetUserDataUseCase from the stored sources and hands them, with the module, to the static
 * proxy.
 */
package app.di3;

import app.userdata.UserDataPresenter;
import app.userdata2.GetUserDataUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import personaldata2.FlowCoordinator;

/**
 * Builds a UserDataPresenter through LoginFlowModule.provideCoordinator from two Provider sources.
 */
public final class ProvideCoordinatorFactory implements Provider {
   private final LoginFlowModule module;
   private final Provider<FlowCoordinator> coordinatorProvider;
   private final Provider<GetUserDataUseCase> useCaseProvider;

   public ProvideCoordinatorFactory(LoginFlowModule module, Provider<FlowCoordinator> coordinatorProvider, Provider<GetUserDataUseCase> useCaseProvider) {
      this.module = module;
      this.coordinatorProvider = coordinatorProvider;
      this.useCaseProvider = useCaseProvider;
   }

   /**
    * Equivalent to the constructor; it stores the sources without calling them, so nothing is
    * built until get.
    */
   public static ProvideCoordinatorFactory create(LoginFlowModule module, Provider<FlowCoordinator> coordinatorProvider, Provider<GetUserDataUseCase> useCaseProvider) {
      return new ProvideCoordinatorFactory(module, coordinatorProvider, useCaseProvider);
   }

   /**
    * Lets callers pass ready values instead of Provider sources. The module's result goes through Preconditions.checkNotNullFromProvides
    * before it is returned.
    */
   public static UserDataPresenter proxyProvideCoordinator(LoginFlowModule module, FlowCoordinator coordinator, GetUserDataUseCase useCase) {
      return Preconditions.checkNotNullFromProvides(module.provideCoordinator(coordinator, useCase));
   }

   @Override
   public UserDataPresenter get() {
      // Every call asks both sources again, and the module constructs with new, so this factory
      // never returns a cached presenter. The coordinator source is read before the use case
      // source.
      return proxyProvideCoordinator(this.module, this.coordinatorProvider.get(), this.useCaseProvider.get());
   }
}
