package app.di3;

/**
 * Supplies the selection factory that TrackSelectorFactory consumes. A new, unconfigured instance
 * is made per get().
 */
public final class TrackBuilderFactory implements km.a_2<qf.a_2.b_2> {
  private final PlayerModule module;

  public TrackBuilderFactory(PlayerModule module) {
    this.module = module;
  }

  public static TrackBuilderFactory create(PlayerModule module) {
    return new TrackBuilderFactory(module);
  }

  public static qf.a_2.b_2 proxyProvideTrackBuilder(PlayerModule instance) {
    return gl.b_2.c(instance.createTrackSelectorFactory());
  }

  @Override
  public qf.a_2.b_2 get() {
    return proxyProvideTrackBuilder(module);
  }
}
