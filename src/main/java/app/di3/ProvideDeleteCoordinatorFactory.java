package app.di3;

import app.coordination.FlowRouter;
import app.profile.ProgramTracker;
import gl.b_2;
import km.a_2;
import personaldata2.FlowCoordinator;

/**
 * Builds a FlowRouter through LoginFlowModule.provideDeleteCoordinator. The name follows the
 * module method, not the returned type.
 */
public final class ProvideDeleteCoordinatorFactory implements a_2 {
   private final LoginFlowModule module;
   private final a_2<FlowCoordinator> coordinatorProvider;
   private final a_2<ProgramTracker> analyticsProvider;

   public ProvideDeleteCoordinatorFactory(LoginFlowModule module, a_2<FlowCoordinator> coordinatorProvider, a_2<ProgramTracker> analyticsProvider) {
      this.module = module;
      this.coordinatorProvider = coordinatorProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static ProvideDeleteCoordinatorFactory create(LoginFlowModule module, a_2<FlowCoordinator> coordinatorProvider, a_2<ProgramTracker> analyticsProvider) {
      return new ProvideDeleteCoordinatorFactory(module, coordinatorProvider, analyticsProvider);
   }

   public static FlowRouter proxyProvideDeleteCoordinator(LoginFlowModule module, FlowCoordinator coordinator, ProgramTracker analytics) {
      return b_2.c(module.provideDeleteCoordinator(coordinator, analytics));
   }

   @Override
   public FlowRouter get() {
      // The coordinator source is queried before the analytics source on each call, and each call
      // builds a new FlowRouter.
      return proxyProvideDeleteCoordinator(this.module, this.coordinatorProvider.get(), this.analyticsProvider.get());
   }
}
