package app.di3;

import android.content.Context;

/**
 * Parameters depend on the screen width when get() runs. Values already built do not follow a
 * later rotation or resize.
 */
public final class TrackParametersFactory implements km.a_2<qf.m_2.d_2> {
  private final PlayerModule module;

  private final km.a_2<Context> contextProvider;

  public TrackParametersFactory(PlayerModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TrackParametersFactory create(PlayerModule module,
      km.a_2<Context> contextProvider) {
    return new TrackParametersFactory(module, contextProvider);
  }

  public static qf.m_2.d_2 proxyProvideTrackParameters(PlayerModule instance,
      Context context) {
    return gl.b_2.c(instance.createTrackParameters(context));
  }

  @Override
  public qf.m_2.d_2 get() {
    return proxyProvideTrackParameters(module, contextProvider.get());
  }
}
