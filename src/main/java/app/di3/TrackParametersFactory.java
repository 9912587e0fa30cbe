/*
 * Supplies the track selector parameters. get() resolves a Context, and
 * PlayerModule.createTrackParameters caps the video size from that context's screen width.
 */
package app.di3;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class TrackParametersFactory implements Provider<DefaultTrackSelector.Parameters> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public TrackParametersFactory(PlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TrackParametersFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new TrackParametersFactory(module, contextProvider);
  }

  public static DefaultTrackSelector.Parameters proxyProvideTrackParameters(PlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createTrackParameters(context));
  }

  @Override
  public DefaultTrackSelector.Parameters get() {
    // The Context is resolved on each call, so the cap is recomputed from the current display
    // width every time. TrackSelectorFactory takes this type as its parameters.
    return proxyProvideTrackParameters(module, contextProvider.get());
  }
}
