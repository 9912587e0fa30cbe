/*
 * Supplies a StringChecker from ExtractorModule.createMatroskaExtractors, a new
 * PasswordPatternChecker per get(). It shares the StringChecker type with ExtractorFactory, so if
 * both are bound in one component they need separate qualifiers.
 */
package app.di3;

import validation.StringChecker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FallbackExtractorFactory implements Provider<StringChecker> {
  private final ExtractorModule module;

  public FallbackExtractorFactory(ExtractorModule module) {
    this.module = module;
  }

  public static FallbackExtractorFactory create(ExtractorModule module) {
    return new FallbackExtractorFactory(module);
  }

  public static StringChecker proxyProvideMatroskaExtractors(ExtractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createMatroskaExtractors());
  }

  @Override
  public StringChecker get() {
    return proxyProvideMatroskaExtractors(module);
  }
}
