/*
 * Holds the two StringChecker bindings: createMp4Extractors returns a DefaultStringChecker and
 * createMatroskaExtractors a PasswordPatternChecker, each one new per call.
 */
package app.di3;

import validation.DefaultStringChecker;
import validation.PasswordPatternChecker;
import validation.StringChecker;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExtractorModule {
  /**
   * The companion declares only constructors and holds no state.
   */
  public static final Companion companion = new Companion(null);

  public final StringChecker createMp4Extractors() {
    return new DefaultStringChecker();
  }

  public final StringChecker createMatroskaExtractors() {
    return new PasswordPatternChecker();
  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
