/*
 * Supplies an ExoPlayer. get() asks its TrackSelector provider and then its LoadControl provider,
 * and PlayerModule.createExoPlayer builds a SimpleExoPlayer from the module's own Context with
 * both.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory implements Provider<ExoPlayer> {
  private final PlayerModule module;

  private final Provider<TrackSelector> trackSelectorProvider;

  private final Provider<LoadControl> loadControlProvider;

  public ExoPlayerFactory(PlayerModule module, Provider<TrackSelector> trackSelectorProvider, Provider<LoadControl> loadControlProvider) {
    this.module = module;
    this.trackSelectorProvider = trackSelectorProvider;
    this.loadControlProvider = loadControlProvider;
  }

  public static ExoPlayerFactory create(PlayerModule module, Provider<TrackSelector> trackSelectorProvider, Provider<LoadControl> loadControlProvider) {
    return new ExoPlayerFactory(module, trackSelectorProvider, loadControlProvider);
  }

  /**
   * Supplies a player built from the given selector and load control.
   */
  public static ExoPlayer proxyProvideExoPlayer(PlayerModule instance, TrackSelector trackSelector,
      LoadControl loadControl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createExoPlayer(trackSelector, loadControl));
  }

  @Override
  public ExoPlayer get() {
    // No player is held here, so each call builds a separate player, and each one keeps its
    // playback resources until whoever holds it releases it.
    return proxyProvideExoPlayer(module, trackSelectorProvider.get(), loadControlProvider.get());
  }
}
