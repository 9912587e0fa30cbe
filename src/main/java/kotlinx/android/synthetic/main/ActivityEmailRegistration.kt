/*
 * Extension properties on Activity that look up one view of the email registration layout each
 * time they are read. Nothing is cached, so every access searches the view hierarchy again. The !!
 * throws NullPointerException when the activity's content has no view with that id, for example
 * before setContentView.
 */
package kotlinx.android.synthetic.main.activity_email_registration

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalvivo.bettermen.R

// The views of layout activity_email_registration, as the Kotlin Android extensions plugin offered them.

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.firstNameInputLayout: TextInputLayout get() = findViewById<TextInputLayout>(R.id.firstNameInputLayout)!!
val Activity.etFirstName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etFirstName)!!
val Activity.lastNameInputLayout: TextInputLayout get() = findViewById<TextInputLayout>(R.id.lastNameInputLayout)!!
val Activity.etLastName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etLastName)!!
val Activity.emailInputLayout: TextInputLayout get() = findViewById<TextInputLayout>(R.id.emailInputLayout)!!
/**
 * etEmail, toolbar and tvServerError have the same names and R.id values as properties in the
 * login package. Which one a file gets depends on its import.
 */
val Activity.etEmail: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etEmail)!!
/**
 * This is typed as a plain View, so only View methods are available without a cast.
 */
val Activity.emailCheckView: View get() = findViewById<View>(R.id.emailCheckView)!!
val Activity.passwordInputLayout: TextInputLayout get() = findViewById<TextInputLayout>(R.id.passwordInputLayout)!!
val Activity.etEmailPassword: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etEmailPassword)!!
val Activity.tvServerError: TextView get() = findViewById<TextView>(R.id.tvServerError)!!
val Activity.submitButton: Button get() = findViewById<Button>(R.id.submitButton)!!
/**
 * loadingLayout is read as a plain View whatever its type in the layout, so callers can only show
 * or hide it.
 */
val Activity.loadingLayout: View get() = findViewById<View>(R.id.loadingLayout)!!
