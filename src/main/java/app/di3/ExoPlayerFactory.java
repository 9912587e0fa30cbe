package app.di3;

import dagger.internal.Preconditions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
  /**
   * Static only. The player is built from the given selector and load control.
   */
  public static ExoPlayer proxyProvideExoPlayer(PlayerModule instance, TrackSelector trackSelector,
      LoadControl loadControl) {
    return Preconditions.checkNotNullFromProvides(instance.createExoPlayer(trackSelector, loadControl));
  }
}
