package com.jalvivo.bettermen.presentation.extensions;

import android.text.SpannableStringBuilder;

import app.ui.util.SpannableExtensionsKt;

/**
 * The spannable helpers under the name the custom views call; each delegates to
 * app.ui.util.SpannableExtensionsKt.
 */
public final class SpannableExtensions {

    private SpannableExtensions() {
    }

    /**
     * Appends text with the span covering exactly the appended range.
     */
    public static void appendSpanned(SpannableStringBuilder builder, String text, Object span) {
        SpannableExtensionsKt.appendSpannedText(builder, text, span);
    }
}
