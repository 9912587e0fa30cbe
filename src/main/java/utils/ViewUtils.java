/*
 * Static helpers for view code: converting dp to pixels, tinting a Lottie animation, and setting
 * margins. The margin setters change nothing unless the view's layout params support margins.
 */
package utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * View helpers of the design views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static final int dpToPx(Context context, float dp) {
        // The converted value is rounded to the nearest pixel; for example, 8 dp at density 2.75
        // gives 22 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Tints every layer of the animation with the color.
     */
    public static final void setAnimationColor(LottieAnimationView animation, int color) {
        // The key path "**" matches every layer, and SRC_ATOP keeps each layer's alpha while
        // replacing its colour.
        animation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)));
    }

    public static final void setMargins(View view, int start, int top, int end, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.setMarginStart(start);
            margins.topMargin = top;
            margins.setMarginEnd(end);
            margins.bottomMargin = bottom;
            // Setting the params again makes the view apply the new margins on the next layout.
            view.setLayoutParams(margins);
        }
    }

    /**
     * setMargins with Kotlin default arguments: a bit of the mask set (1 start, 2 top, 4 end,
     * 8 bottom) keeps that margin as it is.
     */
    public static final void setMarginsWithDefaults(View view, int start, int top, int end, int bottom, int mask, Object marker) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // A set mask bit keeps the current margin. For example, mask 5 keeps start and end and
            // applies the given top and bottom.
            setMargins(view, (mask & 1) != 0 ? margins.getMarginStart() : start, (mask & 2) != 0 ? margins.topMargin : top, (mask & 4) != 0 ? margins.getMarginEnd() : end, (mask & 8) != 0 ? margins.bottomMargin : bottom);
        }
    }
}
