/*
 * Supplies a StringChecker from ExtractorModule.createMp4Extractors, which returns a new
 * DefaultStringChecker on each get(); that method takes no input, so no providers are needed.
 */
package app.di3;

import validation.StringChecker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExtractorFactory implements Provider<StringChecker> {
  private final ExtractorModule module;

  public ExtractorFactory(ExtractorModule module) {
    this.module = module;
  }

  public static ExtractorFactory create(ExtractorModule module) {
    return new ExtractorFactory(module);
  }

  public static StringChecker proxyProvideMp4Extractors(ExtractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createMp4Extractors());
  }

  @Override
  public StringChecker get() {
    return proxyProvideMp4Extractors(module);
  }
}
