/*
 * Makes a text span clickable and underlined, and runs a Kotlin no-argument callback when it is
 * tapped.
 */
package app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    @NonNull
    private final Function0<Unit> clickListener;

    public ClickableLinkSpan(@NonNull Function0<Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * Logs at debug level and then calls the stored callback; the clicked view is checked for null
     * but not otherwise used.
     */
    public void onClick(@NonNull View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Timber.d("onClick");
        this.clickListener.invoke();
    }

    public void updateDrawState(@NonNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base styling is applied first, so the underline set after it always wins.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
