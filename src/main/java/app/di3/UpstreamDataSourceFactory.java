/*
 * Supplies the HTTP data source factory type that CacheDataSourceFactoryFactory takes as its
 * upstream. get() resolves a Context, and PlayerModule.createUpstreamDataSourceFactory sets a user
 * agent from the app name and attaches a logging ProgressListener.
 */
package app.di3;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class UpstreamDataSourceFactory implements Provider<DefaultHttpDataSource.Factory> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public UpstreamDataSourceFactory(PlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UpstreamDataSourceFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new UpstreamDataSourceFactory(module, contextProvider);
  }

  public static DefaultHttpDataSource.Factory proxyProvideUpstreamDataSourceFactory(PlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createUpstreamDataSourceFactory(context));
  }

  @Override
  public DefaultHttpDataSource.Factory get() {
    // Each call builds a new factory with its own listener; a null from the module throws
    // NullPointerException.
    return proxyProvideUpstreamDataSourceFactory(module, contextProvider.get());
  }
}
