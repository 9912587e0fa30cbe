package app.di3;

/**
 * Every get() builds a new load control with the fixed thresholds from createLoadControl.
 */
public final class LoadControlFactory implements km.a_2<ce.y1_2> {
  private final PlayerModule module;

  public LoadControlFactory(PlayerModule module) {
    this.module = module;
  }

  public static LoadControlFactory create(PlayerModule module) {
    return new LoadControlFactory(module);
  }

  public static ce.y1_2 proxyProvideLoadControl(PlayerModule instance) {
    return gl.b_2.c(instance.createLoadControl());
  }

  @Override
  public ce.y1_2 get() {
    return proxyProvideLoadControl(module);
  }
}
