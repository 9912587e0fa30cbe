package app.di3;

import sylaRo.SylaRo;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class PlaybackEngineFactory {
  /**
   * Static only. Wraps the player, data source factory and extractors in an ExoAudioPlayer.
   */
  public static SylaRo proxyProvidePlaybackEngine(PlayerModule instance,
      ExoPlayer exoPlayer, DataSource.Factory datasourceFactory,
      ExtractorsFactory extractorsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createAnalyticsPlayer(exoPlayer, datasourceFactory, extractorsFactory));
  }
}
