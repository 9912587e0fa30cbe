/*
 * Supplies the TrackSelector. get() resolves a Context, an AdaptiveTrackSelection.Factory and the
 * selector parameters, and PlayerModule.createTrackSelector builds a DefaultTrackSelector and
 * applies the parameters. The inputs are the types that TrackBuilderFactory and
 * TrackParametersFactory supply, and the result is the type that ExoPlayerFactory and
 * PlayerProviderFactory take.
 */
package app.di3;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public final class TrackSelectorFactory implements Provider<TrackSelector> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdaptiveTrackSelection.Factory> builderProvider;

  private final Provider<DefaultTrackSelector.Parameters> parametersProvider;

  public TrackSelectorFactory(PlayerModule module, Provider<Context> contextProvider,
      Provider<AdaptiveTrackSelection.Factory> builderProvider,
      Provider<DefaultTrackSelector.Parameters> parametersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.parametersProvider = parametersProvider;
  }

  public static TrackSelectorFactory create(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<AdaptiveTrackSelection.Factory> builderProvider,
      Provider<DefaultTrackSelector.Parameters> parametersProvider) {
    return new TrackSelectorFactory(module, contextProvider, builderProvider, parametersProvider);
  }

  public static TrackSelector proxyProvideTrackSelector(PlayerModule instance, Context context,
      AdaptiveTrackSelection.Factory factory, DefaultTrackSelector.Parameters trackParameters) {
    // The argument order must match createTrackSelector: context, adaptive factory, then
    // parameters.
    return Preconditions.checkNotNullFromProvides(instance.createTrackSelector(context, factory,trackParameters));
  }

  @Override
  public TrackSelector get() {
    // All three providers are asked on each call, left to right, so every get() builds a new
    // selector with freshly computed parameters.
    return proxyProvideTrackSelector(module, contextProvider.get(), builderProvider.get(), parametersProvider.get());
  }
}
