package util

import android.view.View
import android.widget.EditText
import app.ui.util.ViewExtensionsKt
import com.google.android.material.textfield.TextInputLayout

// The view helpers under this package's name; each is the one in app.ui.util.

fun TextInputLayout.hideError() = ViewExtensionsKt.hideError(this)

fun TextInputLayout.showError() = ViewExtensionsKt.showError(this)

fun View.setGone() = ViewExtensionsKt.setGone(this)

fun View.setVisible() = ViewExtensionsKt.setVisible(this)

fun View.isVisible(): Boolean = ViewExtensionsKt.isVisible(this)

fun EditText.textOf(): String = ViewExtensionsKt.textOf(this)
