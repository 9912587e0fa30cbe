/*
 * Provides AnalyticsPresenter objects by reading a ProgramTracker from its one source on each get
 * and passing it to LoginFlowModule.provideTracker through the static proxy, which throws if the
 * module returns null.
 */
package app.di3;

import app.profile.ProgramTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.auth4.AnalyticsPresenter;

public final class ProvideTrackerFactory implements Provider {
   private final LoginFlowModule module;
   private final Provider<ProgramTracker> analyticsProvider;

   public ProvideTrackerFactory(LoginFlowModule module, Provider<ProgramTracker> analyticsProvider) {
      this.module = module;
      this.analyticsProvider = analyticsProvider;
   }

   public static ProvideTrackerFactory create(LoginFlowModule module, Provider<ProgramTracker> analyticsProvider) {
      return new ProvideTrackerFactory(module, analyticsProvider);
   }

   public static AnalyticsPresenter proxyProvideTracker(LoginFlowModule module, ProgramTracker analytics) {
      return Preconditions.checkNotNullFromProvides(module.provideTracker(analytics));
   }

   @Override
   public AnalyticsPresenter get() {
      // No caching: each call builds a new presenter around whatever tracker the source yields.
      return proxyProvideTracker(this.module, this.analyticsProvider.get());
   }
}
