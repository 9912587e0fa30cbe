package app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.log.a_2;

import lm.Unit;

import vm.Function0;

import wm.Intrinsics;

/**
 * Text span drawn underlined that runs the given callback on every click.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    @NonNull
    private final Function0<Unit> clickListener;

    public ClickableLinkSpan(@NonNull Function0<Unit> clickListener) {
        Intrinsics.g(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public void onClick(@NonNull View textView) {
        Intrinsics.g(textView, "textView");
        a_2.a.a("onClick");
        this.clickListener.b();
    }

    public void updateDrawState(@NonNull TextPaint ds) {
        Intrinsics.g(ds, "ds");
        // super first applies the default link styling, and the underline is then forced on.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
