package app.di3;

import app.profile.ProgramTracker;
import gl.b_2;
import km.a_2;
import app.auth4.AnalyticsPresenter;

/**
 * Builds an AnalyticsPresenter through LoginFlowModule.provideTracker.
 */
public final class ProvideTrackerFactory implements a_2 {
   private final LoginFlowModule module;
   private final a_2<ProgramTracker> analyticsProvider;

   public ProvideTrackerFactory(LoginFlowModule module, a_2<ProgramTracker> analyticsProvider) {
      this.module = module;
      this.analyticsProvider = analyticsProvider;
   }

   public static ProvideTrackerFactory create(LoginFlowModule module, a_2<ProgramTracker> analyticsProvider) {
      return new ProvideTrackerFactory(module, analyticsProvider);
   }

   public static AnalyticsPresenter proxyProvideTracker(LoginFlowModule module, ProgramTracker analytics) {
      return b_2.c(module.provideTracker(analytics));
   }

   @Override
   public AnalyticsPresenter get() {
      // Queries the analytics source again on every call, and each call yields a new
      // AnalyticsPresenter.
      return proxyProvideTracker(this.module, this.analyticsProvider.get());
   }
}
