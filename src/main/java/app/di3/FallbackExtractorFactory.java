package app.di3;

import validation.StringChecker;

/**
 * Binds StringChecker to PasswordPatternChecker. This is the same type ExtractorFactory binds, so
 * consumers get whichever factory they are wired to.
 */
public final class FallbackExtractorFactory implements km.a_2<StringChecker> {
  private final ExtractorModule module;

  public FallbackExtractorFactory(ExtractorModule module) {
    this.module = module;
  }

  public static FallbackExtractorFactory create(ExtractorModule module) {
    return new FallbackExtractorFactory(module);
  }

  public static StringChecker proxyProvideMatroskaExtractors(ExtractorModule instance) {
    return gl.b_2.c(instance.createMatroskaExtractors());
  }

  @Override
  public StringChecker get() {
    return proxyProvideMatroskaExtractors(module);
  }
}
