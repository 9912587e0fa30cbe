/*
 * Drives the email-and-password and Facebook sign-in screen by forwarding user input to
 * LoginPresenter and carrying out the navigation and error display it asks for. Clicks and field
 * focus or text streams go to the presenter, and the presenter calls back through the LoginView
 * methods here. Each call carries the RegistrationSource read from the launching intent. The
 * Facebook listener is registered in onCreate and removed in onDestroy. Validation subscriptions
 * live only between onStart and onStop.
 */
package com.jalvivo.bettermen.presentation.view.auth.email.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import ui.base.BaseActivity
import com.facebook.AccessToken
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity
import com.jalvivo.bettermen.presentation.view.auth.email.password.reset.ResetPasswordActivity
import com.jalvivo.bettermen.presentation.view.auth.email.registration.EmailRegistrationActivity
import com.jalvivo.bettermen.presentation.view.auth.email.registration.RegistrationSource
import com.jalvivo.bettermen.presentation.view.main.MainActivity
import com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import errordialogs.LostConnectionDialogFragment
import errordialogs.UnknownErrorDialogFragment
import extensions.enableError
import extensions.hideError
import extensions.setGone
import extensions.setVisible
import extensions.startActivityClearingStack
import extensions.textOf
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import app.login2.LoginForm
import app.login2.LoginPresenter
import app.login2.LoginView
import app.base.BasePresenter
import app.login.EmptyLoginListener
import app.login.LoginManager
import app.main.presenter.MainTab

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter
    @Inject
    lateinit var facebookManager: LoginManager

    /**
     * Filled in onStart and cleared in onStop, so field streams never outlive the visible screen.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only from the intent extra in onCreate. If the extra is missing, the cast there throws.
     */
    private lateinit var screenSource: RegistrationSource

    /**
     * The login manager hands back an access token, and only its string plus the screen source
     * reach the presenter.
     */
    private val facebookListener: EmptyLoginListener = object : EmptyLoginListener() {
        override fun onTokenReceived(token: AccessToken) {
            presenter.registerWithFacebook(token.token, screenSource)
        }
    }

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Injection must run before any use of the lateinit presenter or facebookManager below,
        // including bindView.
        App.getInstance()
            .viewModelComponent
            .inject(this)

        screenSource = (intent.getSerializableExtra(EXTRA_SCREEN_SOURCE) as RegistrationSource)

        tvLoginButton.text = getString(R.string.auth_btn_continue)
        tvFacebookButton.text = getString(R.string.auth_btn_continue_with_facebook)

        setupClickListeners()

        // Paired with removeListener in onDestroy.
        facebookManager.addListener(facebookListener)
        presenter.bindView(this)
    }


    override fun onDestroy() {
        facebookManager.removeListener(facebookListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        observeInputValidation()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    private fun setupClickListeners() {
        toolbar.setNavigationOnClickListener(::onBackClicked)
        tvForgotPassword.setOnClickListener(::onForgotPasswordClicked)
        btnLogin.setOnClickListener(::onLoginClicked)
        btnLoginFacebook.setOnClickListener(::onFacebookClicked)
        llRegister.setOnClickListener(::onRegisterClicked)

    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onForgotPasswordClicked(v: View) {
        val email = etEmail.textOf()
        // Request code 1001 is matched in onActivityResult to copy the returned email back into
        // the field.
        startActivityForResult(ResetPasswordActivity.createIntent(this, email, screenSource), 1001)
    }

    private fun onLoginClicked(v: View) {
        val form = LoginForm(
            etEmail.textOf(),
            etPassword.textOf()
        )
        presenter.onLoginClicked(form, screenSource)
    }

    private fun onFacebookClicked(v: View) {
        // The presenter is told first, then the manager starts the Facebook flow. Its result comes
        // back through the non-1001 branch of onActivityResult.
        presenter.onFacebookLoginClicked(screenSource)
        facebookManager.logInFromActivity(this)
    }

    private fun onRegisterClicked(v: View) {
        presenter.openRegistration(screenSource)
    }

    // Validates a field when it loses focus; while it is focused, typing clears a shown error.
    private fun observeInputValidation() {
        // Guards against stacking a second pair of subscriptions if this runs again without an
        // onStop.
        disposables.clear()

        // skipInitialValue ignores the focus state at subscription. Only real focus changes drive
        // validation.
        val emailDisposable = etEmail.focusChanges()
            .skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onEmailChanged(etEmail.textOf())
                hasFocus
            }
            .switchMap { hasFocus ->
                etEmail.textChanges()
                    .skipInitialValue()
                    .map {
                        if (hasFocus && inputEmail.isErrorEnabled) inputEmail.hideError()
                    }
                    .skipWhile { hasFocus }
                    .doOnEach { presenter.onEmailChanged(etEmail.textOf()) }
            }
            .subscribe { }
        disposables.add(emailDisposable)

        // Same focus and text logic as the email chain, applied to the password field and its
        // error.
        val passwordDisposable = etPassword.focusChanges()
            .skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onPasswordChanged(etPassword.textOf())
                hasFocus
            }
            .switchMap { hasFocus ->
                etPassword.textChanges()
                    .skipInitialValue()
                    .map {
                        if (hasFocus && inputPassword.isErrorEnabled) inputPassword.hideError()
                    }
                    .skipWhile { hasFocus }
                    .doOnEach { presenter.onPasswordChanged(etPassword.textOf()) }
            }
            .subscribe { }
        disposables.add(passwordDisposable)
    }


    companion object IntentFactory {

        private const val EXTRA_SCREEN_SOURCE = "screen_source"

        /**
         * The source put here is the one read back in onCreate and passed to every presenter call.
         */
        fun createIntent(context: Context, source: RegistrationSource): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(EXTRA_SCREEN_SOURCE, source)
            return intent
        }
    }

    /**
     * Only the login button is toggled here. showProgress leaves it alone.
     */
    override fun setFormEnabled(enabled: Boolean) {
        btnLogin.isEnabled = enabled
    }


    override fun showProgress(show: Boolean) {
        // btnLogin is left out of this list, so its enabled state stays under setFormEnabled.
        listOf(etEmail, etPassword, btnLoginFacebook, llRegister, tvForgotPassword)
            .forEach { it.isEnabled = !show }
        if (show) layoutLoading.setVisible() else layoutLoading.setGone()
    }

    override fun showProgress() {
        supportFragmentManager
            .beginTransaction()
            .add(UnknownErrorDialogFragment.newInstance(true), "DialogUnknownErrorTag")
            .commit()
    }

    override fun hideProgress() {
        supportFragmentManager
            .beginTransaction()
            .add(LostConnectionDialogFragment.newInstance(true), "DialogFragmentTag")
            .commit()
    }

    /**
     * Invalid turns error display on before setting the message, and valid hides it.
     */
    override fun setEmailValid(valid: Boolean) {
        if (valid) {
            inputEmail.hideError()
        } else {
            inputEmail.enableError()
            inputEmail.error = getString(R.string.email_registration_email_error)
        }
    }

    override fun setPasswordValid(valid: Boolean) {
        if (valid) {
            inputPassword.hideError()
        } else {
            inputPassword.enableError()
            inputPassword.error = getString(R.string.email_registration_password_error)
        }
    }

    /**
     * Server messages show in a separate text view, apart from the per-field errors, and
     * clearErrors hides it.
     */
    override fun showError(error: String) {
        tvServerError.text = error
        tvServerError.setVisible()
    }

    override fun clearErrors() {
        tvServerError.setGone()
    }


    override fun openRegistration(registrationSource: RegistrationSource) {
        startActivity(
            EmailRegistrationActivity.createIntent(
                this,
                screenSource
            )
        )
    }

    override fun openSubscriptionPlans() {
        // Clearing the stack keeps Back from returning to this login screen. The same holds for
        // the two navigations below.
        startActivityClearingStack(RegistrationCongratsActivity.createIntent(this))
    }

    override fun showSubscriptionError() {
        startActivityClearingStack(ExpiredSubscriptionActivity.newIntent(this))
    }

    override fun openTab(screenTab: MainTab) {
        startActivityClearingStack(MainActivity.createIntent(this, screenTab))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the reset-password request. Every other code is handed to the Facebook login
        // manager.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Pre-fills the field with the email that ResetPasswordActivity returned under the
                // "email" key, but only on RESULT_OK with data.
                etEmail.setText(data.getStringExtra("email"))
            }
        } else {
            facebookManager.onActivityResult(requestCode, resultCode, data)
        }
    }
}
