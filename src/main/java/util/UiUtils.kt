/*
 * Gathers stateless helpers for Android UI code: colour alpha scaling and hex parsing, height and
 * weight text in metric or imperial units, dp-to-pixel and screen-size lookups, opening the store
 * listing or an in-app web page, enabling a view tree, circular reveal animators and tinted
 * drawables. The object holds no state, so each method depends only on its arguments and the given
 * Context, and calls may come in any order.
 */
package util

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity
import app.log.LogFacade
import navigation.ActivityNavigator
import app.common.UnitConverter
import java.util.Locale
import kotlin.math.roundToInt

object UiUtils {

    fun scaleColorAlpha(color: Int, alpha: Float): Int {
        // Only the alpha channel is scaled, and it is rounded to the nearest integer. For example,
        // alpha 128 with a factor of 0.5 gives 64, while red, green and blue stay the same.
        val endAlfa = (Color.alpha(color) * alpha).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(endAlfa, red, green, blue)
    }

    fun formatHeight(context: Context, height: Double, isImperial: Boolean): String {
        val h: String
        if (isImperial) {
            // The height arrives in centimetres. It is converted to inches and rounded before
            // being split, so the feet and inches parts always come from the same rounded total.
            val fInch = UnitConverter.instance.cmToInches(height)
            val inches = UnitConverter.instance.roundHalfUp(fInch)
            val feet = UnitConverter.instance.inchesToFeet(inches).toInt()
            // Whole feet are taken first, and the leftover inches are what remains. If the rounded
            // total is 70 inches, feet is 5 and the remainder is 70 - 60 = 10, which prints as
            // 5'10".
            val remainingInches = (inches - UnitConverter.instance.feetToInches(feet.toDouble())).toInt()

            h = String.format(Locale.getDefault(), "%d'%d\"", feet, remainingInches)
        } else {
            // The metric text keeps one decimal place and formats it in the default locale, so
            // some locales print a comma. The whole string, including the label, is lowercased.
            h = String.format(Locale.getDefault(), "%.1f %s", height, context.getString(R.string.height_picker_centimetre_lbl)).lowercase(Locale.getDefault())
        }
        return h
    }

    fun formatWeight(context: Context, weight: Double, isImperial: Boolean): String {
        return if (isImperial) {
            val fLb = UnitConverter.instance.kgToPounds(weight)
            // The weight arrives in kilograms, so only the imperial branch converts it. Both
            // branches print one decimal place and lowercase the unit label.
            String.format(Locale.getDefault(), "%.1f %s", fLb, context.getString(R.string.pick_current_weight_dialog_lbs)).lowercase(Locale.getDefault())
        } else {
            String.format(Locale.getDefault(), "%.1f %s", weight, context.getString(R.string.pick_current_weight_dialog_kg)).lowercase(Locale.getDefault())
        }
    }

    // 160 dpi is the baseline density
    fun dpToPx(context: Context, dp: Float): Double {
        // The scale is densityDpi divided by 160. For example, at 480 dpi, 16 dp becomes 16 × 3 =
        // 48.0 pixels.
        return (dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)).toDouble()
    }

    fun getScreenSize(context: Context): Point {
        // The size comes from the default display of the window service and is written into a new
        // Point.
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    fun navigateToStore(context: Context) {
        val builder = ActivityNavigator.ActivityNavigatorBuilder()
        builder.setAnimations(context, R.anim.activity_right_in, R.anim.activity_left_out)
        builder.setPopAnimations(context, R.anim.activity_left_in, R.anim.activity_right_out)
        val navigator = builder.build()

        var isAppStoreLaunched = true
        try {
            // This first tries the market: scheme. If no activity can handle it,
            // ActivityNotFoundException is caught and only sets the fallback flag.
            navigator.navigate(context, Uri.parse("market://details?id=" + context.packageName))
        } catch (ignore: ActivityNotFoundException) {
            isAppStoreLaunched = false
        }

        // No store app installed: fall back to the web store page
        if (!isAppStoreLaunched) {
            // The fallback uses the same navigator, with the same animations, to open the web
            // store page. If this call fails, the exception is not caught here.
            navigator.navigate(context, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
        }
    }

    fun openWeb(context: Context, screenTitle: String, uri: String) {
        // The title and URL are also put as extras under page_title and page_url on the intent
        // returned by create.
        val activityIntent = WebViewActivity.Companion.create(context, screenTitle, uri).apply {
            putExtra("page_title", screenTitle)
            putExtra("page_url", uri)
        }

        context.startActivity(activityIntent)
    }

    fun parseColor(hexColor: String): Int {
        var color: Int
        try {
            // The caller must pass the hex digits without a leading '#'. For example, "FF0000"
            // parses to red, but "#FF0000" becomes "##FF0000" and fails.
            val s = "#$hexColor"
            LogFacade.debug("try parse color %s", s)
            color = Color.parseColor(s)
        } catch (e: Exception) {
            LogFacade.error(e)
            // Any parse failure is logged, and the result is opaque black, so callers never get an
            // exception.
            color = Color.BLACK
        }
        return color
    }

    fun setEnabledViewTree(layout: View, needEnabled: Boolean) {
        // The method recurses into every child of a group. Only non-group views have isEnabled
        // set, so a ViewGroup's own enabled flag is left unchanged.
        if (layout is ViewGroup) {
            repeat(layout.childCount) {
                val child = layout.getChildAt(it)
                setEnabledViewTree(child, needEnabled)
            }
        } else {
            layout.isEnabled = needEnabled
        }
    }

    fun createRevealAnimator(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator {
        // This is the same call as in createCircularRevealAnimator below. Both return the
        // framework reveal animator without starting it.
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius)
    }

    fun createCircularRevealAnimator(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator {
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius)
    }

    fun tintDrawable(context: Context, drawableId: Int, color: Int): Drawable {
        val myImage = ContextCompat.getDrawable(context, drawableId)!!
        // The `!!` above throws if the resource cannot be loaded. mutate gives the drawable its
        // own state, so the tint does not spread to other drawables loaded from the same resource.
        val wrappedDrawable = DrawableCompat.wrap(myImage).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    fun tintDrawable(context: Context, drawableId: Int, colorState: ColorStateList): Drawable {
        val myImage = ContextCompat.getDrawable(context, drawableId)!!
        val wrappedDrawable = DrawableCompat.wrap(myImage).mutate()
        DrawableCompat.setTintList(wrappedDrawable, colorState)
        return wrappedDrawable
    }

    fun tintDrawableWithColorRes(context: Context, drawableId: Int, colorRes: Int): Drawable {
        val myImage = ContextCompat.getDrawable(context, drawableId)!!
        val wrappedDrawable = DrawableCompat.wrap(myImage).mutate()
        // The colour resource is resolved against the given Context before the tint is applied.
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorRes))
        return wrappedDrawable
    }
}
