/*
 * Extension helpers for views. They toggle a TextInputLayout's error state, switch visibility
 * between VISIBLE and GONE, read EditText text, and fade a hidden view in with optional callbacks.
 * fadeIn$default fills omitted fadeIn arguments from a bit mask.
 */
package app.ui.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void hideError(TextInputLayout $this$hideError) {
        Intrinsics.checkNotNullParameter($this$hideError, "<this>");
        $this$hideError.setErrorEnabled(false);
    }

    /**
     * Only enables the error state and sets no message, so any error text must be set elsewhere.
     */
    public static final void showError(TextInputLayout $this$showError) {
        Intrinsics.checkNotNullParameter($this$showError, "<this>");
        $this$showError.setErrorEnabled(true);
    }

    public static final void setGone(View $this$setGone) {
        Intrinsics.checkNotNullParameter($this$setGone, "<this>");
        // 8 is View.GONE: the view is hidden and takes no layout space.
        $this$setGone.setVisibility(8);
    }

    public static final boolean isVisible(View $this$isVisible) {
        Intrinsics.checkNotNullParameter($this$isVisible, "<this>");
        // 0 is View.VISIBLE, so INVISIBLE and GONE views both return false.
        return $this$isVisible.getVisibility() == 0;
    }

    public static final String textOf(EditText $this$textOf) {
        Intrinsics.checkNotNullParameter($this$textOf, "<this>");
        return $this$textOf.getText().toString();
    }

    public static final void setVisible(View $this$setVisible) {
        Intrinsics.checkNotNullParameter($this$setVisible, "<this>");
        $this$setVisible.setVisibility(0);
    }

    public static final void show(View $this$show) {
        setVisible($this$show);
    }

    // Hides the view and lets the layout close the gap, like setGone.
    public static final void hide(View $this$hide) {
        setGone($this$hide);
    }

    // Fades the view in, unless it is already visible
    public static final void fadeIn(View $this$fadeIn, long startOffset, long duration, Function1<? super Animation, Unit> onStart,
            Function1<? super Animation, Unit> onRepeat, Function1<? super Animation, Unit> onEnd) {
        Intrinsics.checkNotNullParameter($this$fadeIn, "<this>");
        // An already visible view returns at once; no animation runs and no callback fires.
        if ($this$fadeIn.getVisibility() == 0) {
            return;
        }
        // Alpha goes from 0 to 1 over duration ms after a startOffset ms delay, eased at both
        // ends.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each callback is optional, and a null one is skipped.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation it) {
                if (onRepeat != null) {
                    onRepeat.invoke(it);
                }
            }

            @Override
            public void onAnimationEnd(Animation it) {
                if (onEnd != null) {
                    onEnd.invoke(it);
                }
            }

            @Override
            public void onAnimationStart(Animation it) {
                if (onStart != null) {
                    onStart.invoke(it);
                }
            }
        });
        $this$fadeIn.startAnimation(animation);
        // The view is made VISIBLE right after the animation starts, so a repeated fadeIn call
        // returns early.
        $this$fadeIn.setVisibility(0);
    }

    /**
     * Bit 1 defaults the offset to 0 and bit 2 the duration to 500 ms. Bits 4, 8 and 16 default
     * the start, repeat and end callbacks to null. Example: mask 3 gives an immediate 500 ms fade
     * with the passed callbacks.
     */
    public static /* synthetic */ void fadeIn$default(View view, long j, long j2, Function1 function1, Function1 function12, Function1 function13, int i, Object obj) {
        fadeIn(view, (i & 1) != 0 ? 0 : j, (i & 2) != 0 ? 500 : j2, (i & 4) != 0 ? null : function1, (i & 8) != 0 ? null : function12, (i & 16) != 0 ? null : function13);
    }
}
