/*
 * Wraps LoginFlowModule.provideDeleteCoordinator as a Provider of FlowRouter. The constructor or
 * create stores the module and two sources, and get reads both sources and passes their values
 * through the static proxy, which rejects a null result.
 */
package app.di3;

import app.coordination.FlowRouter;
import app.profile.ProgramTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import personaldata2.FlowCoordinator;

public final class ProvideDeleteCoordinatorFactory implements Provider {
   private final LoginFlowModule module;
   private final Provider<FlowCoordinator> coordinatorProvider;
   private final Provider<ProgramTracker> analyticsProvider;

   public ProvideDeleteCoordinatorFactory(LoginFlowModule module, Provider<FlowCoordinator> coordinatorProvider, Provider<ProgramTracker> analyticsProvider) {
      this.module = module;
      this.coordinatorProvider = coordinatorProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static ProvideDeleteCoordinatorFactory create(LoginFlowModule module, Provider<FlowCoordinator> coordinatorProvider, Provider<ProgramTracker> analyticsProvider) {
      return new ProvideDeleteCoordinatorFactory(module, coordinatorProvider, analyticsProvider);
   }

   /**
    * Usable without Provider sources; a null from the module throws instead of being returned.
    */
   public static FlowRouter proxyProvideDeleteCoordinator(LoginFlowModule module, FlowCoordinator coordinator, ProgramTracker analytics) {
      return Preconditions.checkNotNullFromProvides(module.provideDeleteCoordinator(coordinator, analytics));
   }

   @Override
   public FlowRouter get() {
      // Sources are read coordinator first, then tracker, matching the module parameters; each
      // call yields a fresh FlowRouter.
      return proxyProvideDeleteCoordinator(this.module, this.coordinatorProvider.get(), this.analyticsProvider.get());
   }
}
