/*
 * Each function passes its receiver as the only argument to the ViewExtensionsKt helper of the
 * same name and returns that helper's result unchanged.
 */
package app.ui.util

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

// The helpers of ViewExtensionsKt as Kotlin extension functions.

fun TextInputLayout.hideError() = ViewExtensionsKt.hideError(this)

fun TextInputLayout.showError() = ViewExtensionsKt.showError(this)

fun View.setGone() = ViewExtensionsKt.setGone(this)

fun View.setVisible() = ViewExtensionsKt.setVisible(this)

fun EditText.textOf(): String = ViewExtensionsKt.textOf(this)
