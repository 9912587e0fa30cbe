package app.di3;

import android.content.Context;

import app.audio.ExoAudioPlayer;

import com.jalvivo.bettermen.R;

import java.io.File;

import sylaRo.SylaRo;

/**
 * Builds the audio playback graph: cache, data source factories, track selection, load control and
 * player. Methods that take a Context use that argument rather than the field set in the
 * constructor.
 */
public final class PlayerModule {
  public static final Companion companion = new Companion(null);

  private final Context context;

  public PlayerModule(Context context) {
    wm.k_2.g(context, "context");
    this.context = context;
  }

  public final sf.l_2.a_2 createCacheDataSourceFactory(tf.a_2 cache,
      sf.u_2.b_2 factory) {
    wm.k_2.g(cache, "cache");
    wm.k_2.g(factory, "factory");
    // The configured builder itself is returned as the data source factory, holding the given
    // cache and upstream factory.
    tf.c_2.c_3 builder = new tf.c_2.c_3();
    builder.d(cache);
    builder.f(factory);
    builder.e(2);
    return builder;
  }

  public final sf.l_2.a_2 createDefaultDataSourceFactory() {
    sf.u_2.b_2 factory = new sf.u_2.b_2();
    // This uses the fixed label "exo_player", while the upstream factory derives its string from
    // the app name resource.
    factory.d(uf.u0_2.h0(context, "exo_player"));
    return factory;
  }

  public final fe.c_2 createDatabaseProvider() {
    return new fe.c_2(context);
  }

  /**
   * This is the same construction as createPlayer. Each call builds a new player on the module's
   * own context.
   */
  public final ce.v_2 createExoPlayer(qf.b0_2 trackSelector, ce.y1_2 loadControl) {
    wm.k_2.g(trackSelector, "trackSelector");
    wm.k_2.g(loadControl, "loadControl");
    ce.v_2.b_2 builder = new ce.v_2.b_2(context).o(trackSelector).n(loadControl);
    ce.v_2 exoPlayer = builder.g();
    wm.k_2.f(exoPlayer, "Builder(context)\n       …rol)\n            .build()");
    return exoPlayer;
  }

  public final SylaRo createAnalyticsPlayer(ce.v_2 exoPlayer,
      sf.l_2.a_2 datasourceFactory, ie.r_2 extractorsFactory) {
    wm.k_2.g(exoPlayer, "exoPlayer");
    wm.k_2.g(datasourceFactory, "datasourceFactory");
    wm.k_2.g(extractorsFactory, "extractorsFactory");
    return new ExoAudioPlayer(exoPlayer, datasourceFactory, extractorsFactory);
  }

  public final ie.r_2 createExtractorsFactory() {
    return new ie.i_2();
  }

  public final sf.u_2.b_2 createUpstreamDataSourceFactory(Context context) {
    wm.k_2.g(context, "context");
    sf.u_2.b_2 factory = new sf.u_2.b_2();
    // The passed context, which shadows the field, supplies both the resource lookup and the call.
    String userAgent = uf.u0_2.h0(context, context.getString(R.string.app_name));
    factory.d(userAgent);
    // A new ProgressListener is made per factory, and it only logs transfer events.
    factory.c(new ProgressListener());
    return factory;
  }

  public final ce.y1_2 createLoadControl() {
    // The four thresholds are passed positionally, so their order must match the parameters of b.
    ce.n_2 loadControl = new ce.n_2.a_2().b(750, 5000, 750, 750).a();
    wm.k_2.f(loadControl, "Builder()\n            .s…_MS)\n            .build()");
    return loadControl;
  }

  public final tf.a_2 createCache(Context context, fe.c_2 databaseProvider) {
    wm.k_2.g(context, "context");
    wm.k_2.g(databaseProvider, "databaseProvider");
    // The cache sits in a fixed subfolder of the app cache directory, which the system may clear.
    File file = new File(context.getCacheDir(), "bettermenworkouts");
    // 600 MiB
    final long cacheAllowedBytes = 629145600L;
    return new tf.t_2(file, new tf.r_2(cacheAllowedBytes), databaseProvider);
  }

  public final qf.a_2.b_2 createTrackSelectorFactory() {
    return new qf.a_2.b_2();
  }

  public final qf.b0_2 createTrackSelector(Context context,
      qf.a_2.b_2 factory,
      qf.m_2.d_2 trackParameters) {
    wm.k_2.g(context, "context");
    wm.k_2.g(factory, "factory");
    wm.k_2.g(trackParameters, "trackParameters");
    qf.m_2 trackSelector = new qf.m_2(context, factory);
    // Parameters are applied right after construction, so every selector returned here carries the
    // screen-based limits.
    trackSelector.j(trackParameters);
    return trackSelector;
  }

  public final qf.m_2.d_2 createTrackParameters(Context context) {
    wm.k_2.g(context, "context");
    // Width is read once, at call time. A later rotation does not update parameters already built.
    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    // viewport height is 1.3 times the screen width
    int heightRatio = (int)((double) widthPixels * 1.3);
    qf.m_2.d_2 parameters = new qf.m_2.d_2.a_2(context).v0(widthPixels, heightRatio).A();
    wm.k_2.f(parameters, "Builder(context)\n       …T_RATIO).toInt()).build()");
    return parameters;
  }

  public final ce.v_2 createPlayer(qf.b0_2 trackSelector, ce.y1_2 loadControl) {
    wm.k_2.g(trackSelector, "trackSelector");
    wm.k_2.g(loadControl, "loadControl");
    ce.v_2.b_2 builder = new ce.v_2.b_2(context).o(trackSelector).n(loadControl);
    ce.v_2 exoPlayer = builder.g();
    wm.k_2.f(exoPlayer, "Builder(context)\n       …rol)\n            .build()");
    return exoPlayer;
  }

  /**
   * Companion has no members. The marker constructor only forwards to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(wm.g_2 $constructor_marker) {
      this();
    }
  }
}
