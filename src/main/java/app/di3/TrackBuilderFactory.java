/*
 * Supplies the AdaptiveTrackSelection.Factory from PlayerModule.createTrackSelectorFactory, a new
 * one per get(). TrackSelectorFactory takes this type to build the DefaultTrackSelector, and a
 * null result makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public final class TrackBuilderFactory implements Provider<AdaptiveTrackSelection.Factory> {
  private final PlayerModule module;

  public TrackBuilderFactory(PlayerModule module) {
    this.module = module;
  }

  public static TrackBuilderFactory create(PlayerModule module) {
    return new TrackBuilderFactory(module);
  }

  public static AdaptiveTrackSelection.Factory proxyProvideTrackBuilder(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createTrackSelectorFactory());
  }

  @Override
  public AdaptiveTrackSelection.Factory get() {
    return proxyProvideTrackBuilder(module);
  }
}
