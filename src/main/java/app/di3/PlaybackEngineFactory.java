/*
 * Assembles the PlaybackEngine at the end of the player graph. get() resolves an ExoPlayer, a
 * DataSource.Factory and an ExtractorsFactory, and PlayerModule.createAnalyticsPlayer combines all
 * three. This package has two DataSource.Factory bindings, the cached one from
 * CacheDataSourceFactoryFactory and the plain HTTP one from DataSourceFactoryProviderFactory, so
 * which one arrives here depends on how the component wires them.
 */
package app.di3;

import javax.inject.Provider;

import sylaRo.PlaybackEngine;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class PlaybackEngineFactory implements Provider<PlaybackEngine> {
  private final PlayerModule module;

  private final Provider<ExoPlayer> exoPlayerProvider;

  /**
   * Media reads by the engine go through whatever factory this provider yields.
   */
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<ExtractorsFactory> extractorsFactoryProvider;

  public PlaybackEngineFactory(PlayerModule module, Provider<ExoPlayer> exoPlayerProvider, Provider<DataSource.Factory> dataSourceFactoryProvider, Provider<ExtractorsFactory> extractorsFactoryProvider) {
    this.module = module;
    this.exoPlayerProvider = exoPlayerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.extractorsFactoryProvider = extractorsFactoryProvider;
  }

  public static PlaybackEngineFactory create(PlayerModule module, Provider<ExoPlayer> exoPlayerProvider, Provider<DataSource.Factory> dataSourceFactoryProvider, Provider<ExtractorsFactory> extractorsFactoryProvider) {
    return new PlaybackEngineFactory(module, exoPlayerProvider, dataSourceFactoryProvider, extractorsFactoryProvider);
  }

  /**
   * Wraps the player, data source factory and extractors in an ExoAudioPlayer.
   */
  public static PlaybackEngine proxyProvidePlaybackEngine(PlayerModule instance,
      ExoPlayer exoPlayer, DataSource.Factory datasourceFactory,
      ExtractorsFactory extractorsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createAnalyticsPlayer(exoPlayer, datasourceFactory, extractorsFactory));
  }

  @Override
  public PlaybackEngine get() {
    // Arguments are resolved left to right: player, data source factory, then extractors. A new
    // engine is built on every call.
    return proxyProvidePlaybackEngine(module, exoPlayerProvider.get(), dataSourceFactoryProvider.get(), extractorsFactoryProvider.get());
  }
}
