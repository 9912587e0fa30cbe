package app.di3;

/**
 * Supplies a player through createPlayer. Every get() creates a new player and resolves the
 * selector and load control again, so a new selector is attached unless its provider reuses one.
 */
public final class PlayerProviderFactory implements km.a_2<ce.v_2> {
  private final PlayerModule module;

  private final km.a_2<qf.b0_2> selectorProvider;

  private final km.a_2<ce.y1_2> loadControlProvider;

  public PlayerProviderFactory(PlayerModule module, km.a_2<qf.b0_2> selectorProvider,
      km.a_2<ce.y1_2> loadControlProvider) {
    this.module = module;
    this.selectorProvider = selectorProvider;
    this.loadControlProvider = loadControlProvider;
  }

  public static PlayerProviderFactory create(PlayerModule module,
      km.a_2<qf.b0_2> selectorProvider,
      km.a_2<ce.y1_2> loadControlProvider) {
    return new PlayerProviderFactory(module, selectorProvider, loadControlProvider);
  }

  public static ce.v_2 proxyProvidePlayer(PlayerModule instance, qf.b0_2 trackSelector,
      ce.y1_2 loadControl) {
    return gl.b_2.c(instance.createPlayer(trackSelector, loadControl));
  }

  @Override
  public ce.v_2 get() {
    return proxyProvidePlayer(module, selectorProvider.get(), loadControlProvider.get());
  }
}
