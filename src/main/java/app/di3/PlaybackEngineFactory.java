package app.di3;

import sylaRo.SylaRo;

public final class PlaybackEngineFactory {
  /**
   * Static only. Wraps the player, data source factory and extractors in an ExoAudioPlayer.
   */
  public static SylaRo proxyProvidePlaybackEngine(PlayerModule instance,
      ce.v_2 exoPlayer, sf.l_2.a_2 datasourceFactory,
      ie.r_2 extractorsFactory) {
    return gl.b_2.c(instance.createAnalyticsPlayer(exoPlayer, datasourceFactory, extractorsFactory));
  }
}
