package app.di3;

import android.content.Context;

/**
 * Builds the track selector from three bindings: the context, the selection factory and the
 * screen-based parameters.
 */
public final class TrackSelectorFactory implements km.a_2<qf.b0_2> {
  private final PlayerModule module;

  private final km.a_2<Context> contextProvider;

  private final km.a_2<qf.a_2.b_2> builderProvider;

  private final km.a_2<qf.m_2.d_2> parametersProvider;

  public TrackSelectorFactory(PlayerModule module, km.a_2<Context> contextProvider,
      km.a_2<qf.a_2.b_2> builderProvider,
      km.a_2<qf.m_2.d_2> parametersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.parametersProvider = parametersProvider;
  }

  public static TrackSelectorFactory create(PlayerModule module,
      km.a_2<Context> contextProvider,
      km.a_2<qf.a_2.b_2> builderProvider,
      km.a_2<qf.m_2.d_2> parametersProvider) {
    return new TrackSelectorFactory(module, contextProvider, builderProvider, parametersProvider);
  }

  public static qf.b0_2 proxyProvideTrackSelector(PlayerModule instance, Context context,
      qf.a_2.b_2 factory, qf.m_2.d_2 trackParameters) {
    return gl.b_2.c(instance.createTrackSelector(context, factory,trackParameters));
  }

  @Override
  public qf.b0_2 get() {
    return proxyProvideTrackSelector(module, contextProvider.get(), builderProvider.get(), parametersProvider.get());
  }
}
