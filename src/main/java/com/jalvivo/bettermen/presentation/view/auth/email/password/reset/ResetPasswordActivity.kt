/*
 * Runs a password-reset screen. It fills in the email passed in its intent, sends email edits,
 * reset taps and retries to an injected ResetPasswordPresenter, and applies the presenter's
 * callbacks to the views. The presenter is injected and bound in onCreate. Input listeners are
 * attached in onStart, and their subscription is disposed in onStop. When dismissDialog is called,
 * the screen opens PasswordSentActivity with the current email and finishes.
 */
package com.jalvivo.bettermen.presentation.view.auth.email.password.reset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.base.BasePresenter
import app.base.ProgressView
import app.ui.util.hideError
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.showError
import app.ui.util.textOf
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.auth.email.password.sent.PasswordSentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import errordialogs.LostConnectionDialogFragment
import errordialogs.RetryListener
import errordialogs.UnknownErrorDialogFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import registration.RegistrationSource
import resetpassword.ResetPasswordPresenter
import resetpassword.ResetPasswordView
import ui.base.BaseActivity

class ResetPasswordActivity : BaseActivity(), ResetPasswordView, ProgressView,
    RetryListener {
    /**
     * Set in each onStart; Android calls onStart before onStop, so it is assigned before onStop
     * disposes it.
     */
    private lateinit var inputDisposable: Disposable
    private lateinit var screenSource: RegistrationSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        // Injection must come before bindView below, because presenter is lateinit and reading it
        // earlier would throw.
        App.getInstance().viewModelComponent.inject(this)

        // createIntent always puts this extra, so the cast succeeds for screens opened through it.
        screenSource = intent.getSerializableExtra(ARG_REGISTRATION_SOURCE) as RegistrationSource

        presenter.bindView(this)
        val email = intent.getStringExtra(ARG_EMAIL)
        // The text is set before onStart subscribes, and the streams skip their initial values, so
        // a filled-in address is not validated until the field loses focus or is edited.
        if (email != null && email.isNotEmpty()) findViewById<TextInputEditText>(R.id.etEmail).setText(email)
    }

    override fun providePresenter(): BasePresenter<*> = presenter

    // Every id this screen looks up is in its layout, so the lookup never gives null here.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onStart() {
        super.onStart()
        bindInputs()
    }

    override fun onStop() {
        super.onStop()
        inputDisposable.dispose()
    }

    private fun bindInputs() {
        // Setting a listener replaces the previous one, so calling this on every onStart does not
        // stack listeners.
        findViewById<Button>(R.id.button_reset).setOnClickListener(::onResetClick)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(::onNavigateBack)

        val errorEmail = findViewById<TextInputLayout>(R.id.inputEmail)
        val inputEmail = findViewById<TextInputEditText>(R.id.etEmail)

        // Validates the email when the field loses focus and on every edit made after that;
        // while the field is focused, typing only clears a shown error.
        val onTextStream = inputEmail.focusChanges()
            .skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onEmailChanged(inputEmail.textOf())
                hasFocus
            }
            .switchMap { isFocused ->
                inputEmail.textChanges()
                    .skipInitialValue()
                    .map {
                        if (isFocused && errorEmail.isErrorEnabled) errorEmail.hideError()
                    }
                    .skipWhile { isFocused }
                    .doOnEach { presenter.onEmailChanged(inputEmail.textOf()) }
            }
            .subscribe { }

        inputDisposable = onTextStream
    }

    private fun onResetClick(view: View) {
        presenter.resetPassword(findViewById<TextInputEditText>(R.id.etEmail).textOf())
    }

    private fun onNavigateBack(view: View) = onBackPressed()

    override fun setLoading(loading: Boolean) {
        // Disabling the field during loading keeps the email from changing while a request is
        // being handled.
        findViewById<TextInputEditText>(R.id.etEmail).isEnabled = !loading
        val shimmer = findViewById<View>(R.id.layoutLoading)
        if (loading) shimmer.setVisible() else shimmer.setGone()
    }

    override fun setEmailValid(valid: Boolean) {
        if (valid) {
            findViewById<TextInputLayout>(R.id.inputEmail).hideError()
        } else {
            findViewById<TextInputLayout>(R.id.inputEmail).showError()
            // The message is set after showError on the same layout, so the layout displays this
            // string.
            findViewById<TextInputLayout>(R.id.inputEmail).error = getString(R.string.email_registration_email_error)
        }
    }

    override fun clearEmailError() {
        findViewById<AppCompatTextView>(R.id.tvServerError).setGone()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.button_reset).isEnabled = enabled
    }

    override fun showError(error: String) {
        findViewById<AppCompatTextView>(R.id.tvServerError).text = error
        findViewById<AppCompatTextView>(R.id.tvServerError).setVisible()
    }

    override fun showProgress() {
        supportFragmentManager
            .beginTransaction()
            .add(
                UnknownErrorDialogFragment.createInstance(true),
                "DialogUnknownErrorTag"
            )
            .commitAllowingStateLoss()
    }

    override fun hideProgress() {
        supportFragmentManager
            .beginTransaction()
            .add(
                LostConnectionDialogFragment.createInstance(true),
                "DialogFragmentTag"
            )
            .commitAllowingStateLoss()

    }

    override fun onRetry() {
        presenter.resetPassword(findViewById<TextInputEditText>(R.id.etEmail).textOf())
    }

    override fun dismissDialog() {
        val passwordSentIntent = PasswordSentActivity.createIntent(
            this, findViewById<TextInputEditText>(
                R.id.etEmail
            ).text.toString()
        )
        // If this activity was started for a result, the flag passes that result request on to
        // PasswordSentActivity, which then answers the original caller. finish then takes this
        // screen off the back stack.
        passwordSentIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(passwordSentIntent)
        finish()
    }

    companion object {

        /**
         * Builds the intent onCreate reads: the email to fill in, which may be empty, and the
         * registration source.
         */
        fun createIntent(
            activity: Activity,
            email: String,
            screen: RegistrationSource
        ): Intent {
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            intent.putExtra(ARG_EMAIL, email)
            intent.putExtra(ARG_REGISTRATION_SOURCE, screen)
            return intent
        }

        private const val ARG_EMAIL = "email"
        private const val ARG_REGISTRATION_SOURCE = "screenSource"

    }

    /**
     * Filled by viewModelComponent.inject in onCreate; any use before that throws.
     */
    @Inject
    lateinit var presenter: ResetPasswordPresenter
}
