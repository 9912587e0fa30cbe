/*
 * Supplies an ExoPlayer through PlayerModule.createPlayer, using a TrackSelector and a LoadControl
 * resolved on each get(). It provides the same type as ExoPlayerFactory, so only one of the two
 * can be bound in a component without a qualifier.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class PlayerProviderFactory implements Provider<ExoPlayer> {
  private final PlayerModule module;

  private final Provider<TrackSelector> selectorProvider;

  private final Provider<LoadControl> loadControlProvider;

  public PlayerProviderFactory(PlayerModule module, Provider<TrackSelector> selectorProvider,
      Provider<LoadControl> loadControlProvider) {
    this.module = module;
    this.selectorProvider = selectorProvider;
    this.loadControlProvider = loadControlProvider;
  }

  public static PlayerProviderFactory create(PlayerModule module,
      Provider<TrackSelector> selectorProvider,
      Provider<LoadControl> loadControlProvider) {
    return new PlayerProviderFactory(module, selectorProvider, loadControlProvider);
  }

  public static ExoPlayer proxyProvidePlayer(PlayerModule instance, TrackSelector trackSelector,
      LoadControl loadControl) {
    return Preconditions.checkNotNullFromProvides(instance.createPlayer(trackSelector, loadControl));
  }

  @Override
  public ExoPlayer get() {
    // The selector is resolved before the load control. Each call builds a new player, which
    // whoever holds it must release.
    return proxyProvidePlayer(module, selectorProvider.get(), loadControlProvider.get());
  }
}
