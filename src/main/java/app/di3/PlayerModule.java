/*
 * Builds the objects the audio player needs from one application Context: a track selector capped
 * by screen size, a load control with fixed buffer thresholds, an ExoPlayer, HTTP data sources, a
 * size-capped disk cache, a cache-backed data source, and the PlaybackEngine that wraps the
 * player. Each factory in this package calls one method here and passes in what the other
 * factories produce, and the module keeps no state beyond the context field.
 */
package app.di3;

import android.content.Context;

import app.audio.ExoAudioPlayer;

import com.jalvivo.bettermen.R;

import java.io.File;

import sylaRo.PlaybackEngine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.util.Util;

public final class PlayerModule {
  public static final Companion companion = new Companion(null);

  /**
   * Only the methods that take no Context argument use this field: the default data source's user
   * agent, the database provider and both player builders. The methods that take their own Context
   * parameter ignore it.
   */
  private final Context context;

  public PlayerModule(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public final DataSource.Factory createCacheDataSourceFactory(Cache cache,
      DefaultHttpDataSource.Factory factory) {
    Intrinsics.checkNotNullParameter(cache, "cache");
    Intrinsics.checkNotNullParameter(factory, "factory");
    // The returned builder is itself the DataSource.Factory. Each data source it creates reads
    // from the given cache first and falls back to the upstream HTTP factory.
    CacheDataSource.Factory builder = new CacheDataSource.Factory();
    builder.setCache(cache);
    builder.setUpstreamDataSourceFactory(factory);
    builder.setFlags(2);
    return builder;
  }

  public final DataSource.Factory createDefaultDataSourceFactory() {
    DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
    // Util.getUserAgent combines the given name with the app's version and platform details.
    // Unlike createUpstreamDataSourceFactory, this factory has no transfer listener.
    factory.setUserAgent(Util.getUserAgent(context, "exo_player"));
    return factory;
  }

  public final ExoDatabaseProvider createDatabaseProvider() {
    // Returns a new provider per call; createCache hands it to SimpleCache to store the cache
    // index.
    return new ExoDatabaseProvider(context);
  }

  public final ExoPlayer createExoPlayer(TrackSelector trackSelector, LoadControl loadControl) {
    Intrinsics.checkNotNullParameter(trackSelector, "trackSelector");
    Intrinsics.checkNotNullParameter(loadControl, "loadControl");
    // The builder uses the module's context rather than a parameter, and a builder may build only
    // once, so each player gets a fresh builder.
    SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl);
    ExoPlayer exoPlayer = builder.build();
    Intrinsics.checkNotNullExpressionValue(exoPlayer, "Builder(context)\n       …rol)\n            .build()");
    return exoPlayer;
  }

  public final PlaybackEngine createAnalyticsPlayer(ExoPlayer exoPlayer,
      DataSource.Factory datasourceFactory, ExtractorsFactory extractorsFactory) {
    Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
    Intrinsics.checkNotNullParameter(datasourceFactory, "datasourceFactory");
    Intrinsics.checkNotNullParameter(extractorsFactory, "extractorsFactory");
    return new ExoAudioPlayer(exoPlayer, datasourceFactory, extractorsFactory);
  }

  public final ExtractorsFactory createExtractorsFactory() {
    return new DefaultExtractorsFactory();
  }

  /**
   * The parameter shadows the context field, so the user agent comes from whichever Context the
   * caller passes.
   */
  public final DefaultHttpDataSource.Factory createUpstreamDataSourceFactory(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
    String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
    factory.setUserAgent(userAgent);
    // A new ProgressListener per factory logs every transfer event of the data sources it creates,
    // including each chunk of bytes read.
    factory.setTransferListener(new ProgressListener());
    return factory;
  }

  /**
   * In setBufferDurationsMs order the values are a minimum buffer of 750 ms, a maximum of 5000 ms,
   * and 750 ms needed both to start playback and to resume after a rebuffer. A new
   * DefaultLoadControl is built per call.
   */
  public final LoadControl createLoadControl() {
    // The four thresholds are passed positionally, so their order must match the parameters of setBufferDurationsMs.
    DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(750, 5000, 750, 750).build();
    Intrinsics.checkNotNullExpressionValue(loadControl, "Builder()\n            .s…_MS)\n            .build()");
    return loadControl;
  }

  public final Cache createCache(Context context, ExoDatabaseProvider databaseProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(databaseProvider, "databaseProvider");
    // The cache sits in a fixed subfolder of the app's cache directory, which the system may clear
    // when storage runs low.
    File file = new File(context.getCacheDir(), "bettermenworkouts");
    // 600 MiB
    final long cacheAllowedBytes = 629145600L;
    // Once the total size passes the limit, the evictor removes the least recently used content.
    // For example, adding 10 MiB to a full cache evicts about 10 MiB of the oldest-used spans.
    return new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(cacheAllowedBytes), databaseProvider);
  }

  public final AdaptiveTrackSelection.Factory createTrackSelectorFactory() {
    return new AdaptiveTrackSelection.Factory();
  }

  public final TrackSelector createTrackSelector(Context context,
      AdaptiveTrackSelection.Factory factory,
      DefaultTrackSelector.Parameters trackParameters) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(trackParameters, "trackParameters");
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, factory);
    trackSelector.setParameters(trackParameters);
    return trackSelector;
  }

  public final DefaultTrackSelector.Parameters createTrackParameters(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    // viewport height is 1.3 times the screen width
    int heightRatio = (int)((double) widthPixels * 1.3);
    // Example: a 1080 px wide screen gives 1080 × 1.3 = 1404.0, cast to 1404, so video tracks
    // larger than 1080 × 1404 are avoided. The int cast truncates, so 721 px gives 937.3, which
    // becomes 937.
    DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder(context).setMaxVideoSize(widthPixels, heightRatio).build();
    Intrinsics.checkNotNullExpressionValue(parameters, "Builder(context)\n       …T_RATIO).toInt()).build()");
    return parameters;
  }

  /**
   * Builds the player exactly as createExoPlayer does; PlayerProviderFactory calls this method and
   * ExoPlayerFactory calls the other.
   */
  public final ExoPlayer createPlayer(TrackSelector trackSelector, LoadControl loadControl) {
    Intrinsics.checkNotNullParameter(trackSelector, "trackSelector");
    Intrinsics.checkNotNullParameter(loadControl, "loadControl");
    SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl);
    ExoPlayer exoPlayer = builder.build();
    Intrinsics.checkNotNullExpressionValue(exoPlayer, "Builder(context)\n       …rol)\n            .build()");
    return exoPlayer;
  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
