package app.di3;

public final class ExtractorsProviderFactory {
  /**
   * Static only. Returns a new ie.i_2 as the extractors factory on each call.
   */
  public static ie.r_2 proxyProvideExtractorsFactory(PlayerModule instance) {
    return gl.b_2.c(instance.createExtractorsFactory());
  }
}
