package app.di3;

public final class ExoPlayerFactory {
  /**
   * Static only. The player is built from the given selector and load control.
   */
  public static ce.v_2 proxyProvideExoPlayer(PlayerModule instance, qf.b0_2 trackSelector,
      ce.y1_2 loadControl) {
    return gl.b_2.c(instance.createExoPlayer(trackSelector, loadControl));
  }
}
