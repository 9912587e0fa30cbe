/*
 * Extension properties on Activity for the login layout. Each read calls findViewById again and
 * casts to the declared type. A missing id throws NullPointerException through !!, and a view of a
 * different type throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalvivo.bettermen.R

// The views of layout activity_login, as the Kotlin Android extensions plugin offered them.

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.inputEmail: TextInputLayout get() = findViewById<TextInputLayout>(R.id.inputEmail)!!
val Activity.etEmail: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etEmail)!!
val Activity.inputPassword: TextInputLayout get() = findViewById<TextInputLayout>(R.id.inputPassword)!!
val Activity.etPassword: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etPassword)!!
val Activity.tvServerError: TextView get() = findViewById<TextView>(R.id.tvServerError)!!
val Activity.tvForgotPassword: TextView get() = findViewById<TextView>(R.id.tvForgotPassword)!!
/**
 * Both login buttons are FrameLayouts whose label is a separate TextView. Changing a button's text
 * goes through tvLoginButton or tvFacebookButton, not the button itself.
 */
val Activity.btnLogin: FrameLayout get() = findViewById<FrameLayout>(R.id.btnLogin)!!
val Activity.tvLoginButton: TextView get() = findViewById<TextView>(R.id.tvLoginButton)!!
val Activity.btnLoginFacebook: FrameLayout get() = findViewById<FrameLayout>(R.id.btnLoginFacebook)!!
val Activity.tvFacebookButton: TextView get() = findViewById<TextView>(R.id.tvFacebookButton)!!
/**
 * llRegister is typed LinearLayout, so the layout's view with this id must be one.
 */
val Activity.llRegister: LinearLayout get() = findViewById<LinearLayout>(R.id.llRegister)!!
val Activity.layoutLoading: View get() = findViewById<View>(R.id.layoutLoading)!!
