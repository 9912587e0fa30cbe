package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The start-up holder UseCaseModule.provideStartupData hands out. Nothing reads a member of it, so it
 * carries no fields; the module builds it through the default-argument constructor with every
 * argument left at its default.
 */
public final class StartupData {
   public StartupData() {
   }

   // Default-argument constructor: mask 15 leaves all four arguments at their defaults.
   public StartupData(Object first, Object second, Object third, Object fourth, int mask, DefaultConstructorMarker marker) {
      this();
   }
}
