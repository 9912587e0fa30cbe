package app.di3;

import dagger.internal.Preconditions;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ExtractorsProviderFactory {
  /**
   * Static only. Returns a new DefaultExtractorsFactory as the extractors factory on each call.
   */
  public static ExtractorsFactory proxyProvideExtractorsFactory(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createExtractorsFactory());
  }
}
