/*
 * Supplies an ExtractorsFactory by calling PlayerModule.createExtractorsFactory. It needs no
 * upstream provider and holds only the module, and a null result makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ExtractorsProviderFactory implements Provider<ExtractorsFactory> {
  private final PlayerModule module;

  public ExtractorsProviderFactory(PlayerModule module) {
    this.module = module;
  }

  public static ExtractorsProviderFactory create(PlayerModule module) {
    return new ExtractorsProviderFactory(module);
  }

  /**
   * Supplies a new DefaultExtractorsFactory as the extractors factory on each get().
   */
  public static ExtractorsFactory proxyProvideExtractorsFactory(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createExtractorsFactory());
  }

  @Override
  public ExtractorsFactory get() {
    // Each call returns a distinct object.
    return proxyProvideExtractorsFactory(module);
  }
}
