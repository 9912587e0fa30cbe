/*
 * Java callers reach the object through the instance field, and Kotlin callers name the object
 * directly. Each method is a single forwarding call that keeps no state, so its results and
 * exceptions are those of UiUtils or WebPageOpener.
 */
package app.ui.util

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import util.UiUtils

/**
 * The UI helpers that screens call under this name; each one is UiUtils'. The unit flag here is
 * "metric", the opposite of UiUtils' "imperial".
 */
object ColorHeightFormatter {
    /**
     * Points at the object itself, so Java code can write ColorHeightFormatter.instance as well as
     * INSTANCE.
     */
    @JvmField
    val instance: ColorHeightFormatter = this

    /**
     * For example, isMetric true reaches UiUtils as false, so a metric caller gets the
     * non-imperial format; formatHeight below inverts the flag the same way.
     */
    fun formatWeight(context: Context, weight: Double, isMetric: Boolean): String = UiUtils.formatWeight(context, weight, !isMetric)

    fun formatHeight(context: Context, height: Double, isMetric: Boolean): String = UiUtils.formatHeight(context, height, !isMetric)

    fun openWebPage(context: Context, title: String, url: String) = WebPageOpener.openWebPage(context, title, url)

    fun openPlayStore(context: Context) = UiUtils.navigateToStore(context)

    fun parseHexColor(hexColor: String): Int = UiUtils.parseColor(hexColor)

    fun scaleColorAlpha(color: Int, alpha: Float): Int = UiUtils.scaleColorAlpha(color, alpha)

    fun dpToPx(context: Context, dp: Float): Double = UiUtils.dpToPx(context, dp)

    fun getScreenSize(context: Context): Point = UiUtils.getScreenSize(context)

    fun createRevealAnimator(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator =
        UiUtils.createRevealAnimator(view, centerX, centerY, startRadius, endRadius)

    fun tintDrawable(context: Context, drawableId: Int, color: Int): Drawable = UiUtils.tintDrawable(context, drawableId, color)

    fun tintDrawableWithColorRes(context: Context, drawableId: Int, colorRes: Int): Drawable =
        UiUtils.tintDrawableWithColorRes(context, drawableId, colorRes)

    /**
     * Calls the same UiUtils.tintDrawable name as tintDrawable above, with the overload picked by
     * the ColorStateList argument.
     */
    fun tintDrawableWithColorStateList(context: Context, drawableId: Int, colorState: ColorStateList): Drawable =
        UiUtils.tintDrawable(context, drawableId, colorState)

    fun setEnabledRecursively(view: View, enabled: Boolean) = UiUtils.setEnabledViewTree(view, enabled)
}
