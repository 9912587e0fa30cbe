/*
 * Appends text to a builder and covers exactly the appended range with the given span object.
 */
package app.ui.util;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableExtensionsKt {
    public static final void appendSpannedText(SpannableStringBuilder $this$appendSpannedText, String text, Object hardcodedText) {
        Intrinsics.checkNotNullParameter($this$appendSpannedText, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(hardcodedText, "span");
        // The old length is where the new text begins. Example: builder "ab" plus "cd" gets a span
        // from 2 to 4.
        int start = $this$appendSpannedText.length();
        $this$appendSpannedText.append(text);
        $this$appendSpannedText.setSpan(hardcodedText, start, $this$appendSpannedText.length(), 33);
    }
}
