/*
 * Keeps one process-wide language tag in a static field. getLocale returns null until a tag is
 * set, and after that builds a new Locale from the tag on each call.
 */
package debugpanel;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanguageOverride {

    @Nullable
    private static String languageTag;

    @NotNull
    public static final LanguageOverride INSTANCE = new LanguageOverride();

    private LanguageOverride() {
    }

    @Nullable
    public final Locale getLocale() {
        String tag = languageTag;
        if (tag == null) {
            return null;
        }
        return new Locale(tag);
    }

    public final void setLanguageTag(@Nullable String tag) {
        languageTag = tag;
    }
}
