package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The config holder UseCaseModule.provideConfigWrapper hands out. Nothing reads a member of it, so it
 * carries no fields; the module builds it through the default-argument constructor with every
 * argument left at its default.
 */
public final class ConfigWrapper {
   public ConfigWrapper() {
   }

   // Default-argument constructor: mask 7 leaves all three arguments at their defaults.
   public ConfigWrapper(Object first, Object second, Object third, int mask, DefaultConstructorMarker marker) {
      this();
   }
}
