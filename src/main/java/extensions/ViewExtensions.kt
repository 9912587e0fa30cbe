/*
 * Each extension hands its receiver on as the first argument of the matching app.ui.util helper
 * and returns that helper's result, adding no behaviour of its own.
 */
package extensions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.ui.util.IntentExtensionsKt
import app.ui.util.ViewExtensionsKt
import com.google.android.material.textfield.TextInputLayout

// The helpers of app.ui.util under the names the sign-in screens import.

fun TextInputLayout.enableError() = ViewExtensionsKt.showError(this)

fun TextInputLayout.hideError() = ViewExtensionsKt.hideError(this)

fun View.setGone() = ViewExtensionsKt.setGone(this)

fun View.setVisible() = ViewExtensionsKt.setVisible(this)

/**
 * The declared String return type means callers get a non-null text type.
 */
fun EditText.textOf(): String = ViewExtensionsKt.textOf(this)

/**
 * The intent goes on unchanged, and this activity is the one that starts it.
 */
fun Activity.startActivityClearingStack(intent: Intent) = IntentExtensionsKt.startActivityClearingStack(this, intent)
