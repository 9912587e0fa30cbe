/*
 * Hosts an email sign-up form for first name, last name, email and password, and hands validation
 * and submission to an injected RegistrationPresenter, which answers through the RegistrationView
 * callbacks. The source passed to createIntent is read in onCreate and later decides where a
 * successful registration leads. Each onStart binds the view to the presenter and builds Rx
 * streams on focus and text changes; onStop clears them, so every start builds them again. The
 * last submitted credentials stay in a field, so a retry from an error dialog resends the same
 * values.
 */
package com.jalvivo.bettermen.presentation.view.auth.email.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.base.BaseActivity
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity
import com.jalvivo.bettermen.presentation.view.main.MainActivity
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import errordialogs.LostConnectionDialogFragment
import errordialogs.RetryListener
import errordialogs.UnknownErrorDialogFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_email_registration.*
import app.main.presenter.MainTab
import app.base.BasePresenter
import registration.RegistrationCredentials
import registration.RegistrationPresenter
import registration.RegistrationSource
import registration.RegistrationView
import util.hideError
import util.isVisible
import util.setGone
import util.setVisible
import util.showError
import util.textOf

class EmailRegistrationActivity : BaseActivity(), RegistrationView, RetryListener {

    /**
     * Filled by the inject call in onCreate; reading it before that call throws.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter

    companion object {
        /**
         * Extra key shared by createIntent, which writes it, and onCreate, which reads it.
         */
        private const val SCREEN_SOURCE = "screen_source"

        /**
         * The source travels as a Serializable extra and onCreate casts it back to a non-null
         * type, so an intent built without this extra fails in onCreate.
         */
        fun createIntent(context: Context, source: RegistrationSource): Intent {
            val intent = Intent(context, EmailRegistrationActivity::class.java)
            intent.putExtra(SCREEN_SOURCE, source)
            return intent
        }
    }

    private lateinit var screenSource: RegistrationSource
    /**
     * Set by the touch listener in bindEmailCheckView and never reset, so the check view appears
     * at most once per activity instance.
     */
    private var emailCheckShown: Boolean = false
    /**
     * Both dialogs are created on first use and the same instance is added again on later calls.
     */
    private var lostConnectionDialog: LostConnectionDialogFragment? = null
    private var unknownErrorDialog: UnknownErrorDialogFragment? = null
    /**
     * Mutated in place on every submit, and onRetry sends this same object.
     */
    private var credentials = RegistrationCredentials()
    /**
     * clear in onStop disposes the subscriptions but keeps the container, so the next onStart can
     * add new ones to it.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_registration)
        // Injection runs before onStart, which is the first place the presenter is used.
        App.getInstance().viewModelComponent.inject(this)

        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Read once here; showRegisteredSuccess depends on it being set.
        screenSource = intent.getSerializableExtra(SCREEN_SOURCE) as RegistrationSource
    }

    override fun onStart() {
        super.onStart()
        // Binding comes before the streams below, so validation results they trigger can reach
        // this view.
        presenter.bindView(this)

        bindValidation()
        bindEmailCheckView()

        // Names are trimmed but email and password are sent as typed; for example "  Ann " becomes
        // "Ann", while a trailing space in the email is kept.
        submitButton.setOnClickListener {
            credentials.firstName = etFirstName.textOf().trim()
            credentials.lastName = etLastName.textOf().trim()
            credentials.email = etEmail.textOf()
            credentials.password = etEmailPassword.textOf()
            presenter.submitRegistration(credentials)
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun showSubmitEnabled(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }

    override fun showProgress() {
        if (unknownErrorDialog == null) {
            unknownErrorDialog = UnknownErrorDialogFragment.newInstance(true)
        }
        supportFragmentManager.beginTransaction()
            .add(unknownErrorDialog!!, "DialogUnknownErrorTag")
            .commitAllowingStateLoss()
    }

    override fun hideProgress() {
        if (lostConnectionDialog == null) {
            lostConnectionDialog = LostConnectionDialogFragment.newInstance(true)
        }
        supportFragmentManager.beginTransaction()
            .add(lostConnectionDialog!!, "DialogFragmentTag")
            .commitAllowingStateLoss()
    }

    override fun showFirstNameValid(isValid: Boolean) {
        if (isValid) {
            firstNameInputLayout.hideError()
        } else {
            firstNameInputLayout.showError()
            firstNameInputLayout.error = getString(R.string.email_registration_name_error)
        }
    }

    override fun showLastNameValid(isValid: Boolean) {
        if (isValid) {
            lastNameInputLayout.hideError()
        } else {
            lastNameInputLayout.showError()
            lastNameInputLayout.error = getString(R.string.email_registration_name_error)
        }
    }

    override fun showEmailValid(isValid: Boolean) {
        if (isValid) {
            emailInputLayout.hideError()
        } else {
            // The email check hint is hidden so it does not show alongside the error message.
            if (emailCheckView.isVisible()) emailCheckView.setGone()
            emailInputLayout.showError()
            emailInputLayout.error = getString(R.string.email_registration_email_error)
        }
    }

    override fun showPasswordValid(isValid: Boolean) {
        if (isValid) {
            passwordInputLayout.hideError()
        } else {
            passwordInputLayout.showError()
            passwordInputLayout.error = getString(R.string.email_registration_password_error)
        }
    }

    /**
     * Showing the loader also hides any earlier server error text.
     */
    override fun showLoadingIndicator(shown: Boolean) {
        if (shown) {
            tvServerError.setGone()
            loadingLayout.setVisible()
        } else {
            loadingLayout.setGone()
        }
    }

    override fun showRegisteredSuccess() {
        // ONBOARDING opens the congrats screen in a cleared task, PROFILE opens the main screen on
        // its profile tab in a cleared task, and any other source gives null, so nothing starts
        // and the user stays here.
        val intent = when (screenSource) {
            RegistrationSource.ONBOARDING -> {
                RegistrationCongratsActivity.createIntent(this)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            }
            RegistrationSource.PROFILE -> {
                MainActivity.createIntent(this, MainTab.TAB_PROFILE).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            else -> null
        }
        intent?.let {
            startActivity(it)
        }
    }

    /**
     * Only hides the server error label; showError is what fills and shows it.
     */
    override fun showRegistrationFailed() {
        tvServerError.setGone()
    }

    /**
     * The message stays visible until showLoadingIndicator(true) or showRegistrationFailed hides
     * it.
     */
    override fun showError(errorMessage: String) {
        tvServerError.text = errorMessage
        tvServerError.setVisible()
    }

    // Each field is validated when it loses focus; after that, every text change
    // revalidates it, and an error shown while the field is focused is hidden on typing.
    private fun bindValidation() {
        // Drops subscriptions already held before the four field streams are added;
        // bindEmailCheckView runs after this call, so its subscription is kept.
        disposables.clear()

        // Example: the user leaves first name empty and taps another field, so focus becomes false
        // and the presenter validates the empty text; switchMap then subscribes a text stream with
        // hasFocus false, so each later keystroke revalidates. Focusing the field again replaces
        // that stream with one where keystrokes only hide the error.
        var disposable = etFirstName.focusChanges().skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onFirstNameChanged(etFirstName.textOf())
                // hasFocus is passed on to switchMap. While it is true, skipWhile drops every text
                // event, so only the error-hiding map runs. After focus is lost, each text change
                // reaches doOnEach.
                hasFocus
            }
            .switchMap { hasFocus ->
                etFirstName.textChanges().skipInitialValue()
                    .map { if (hasFocus && firstNameInputLayout.isErrorEnabled) firstNameInputLayout.hideError() }
                    .skipWhile { hasFocus }
                    .doOnEach { presenter.onFirstNameChanged(etFirstName.textOf()) }
            }
            .subscribe { }
        disposables.add(disposable)

        // Same focus and text pattern as first name, reporting to onLastNameChanged.
        disposable = etLastName.focusChanges().skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onLastNameChanged(etLastName.textOf())
                hasFocus
            }
            .switchMap { hasFocus ->
                etLastName.textChanges().skipInitialValue()
                    .map { if (hasFocus && lastNameInputLayout.isErrorEnabled) lastNameInputLayout.hideError() }
                    .skipWhile { hasFocus }
                    .doOnEach { presenter.onLastNameChanged(etLastName.textOf()) }
            }
            .subscribe { }
        disposables.add(disposable)

        // Same pattern for email; an invalid result also hides the email check view through
        // showEmailValid.
        disposable = etEmail.focusChanges().skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onEmailChanged(etEmail.textOf())
                hasFocus
            }
            .switchMap { hasFocus ->
                etEmail.textChanges().skipInitialValue()
                    .map { if (hasFocus && emailInputLayout.isErrorEnabled) emailInputLayout.hideError() }
                    .skipWhile { hasFocus }
                    .doOnEach { presenter.onEmailChanged(etEmail.textOf()) }
            }
            .subscribe { }
        disposables.add(disposable)

        // Same pattern for the password, reporting to onPasswordChanged.
        disposable = etEmailPassword.focusChanges().skipInitialValue()
            .map { hasFocus ->
                if (!hasFocus) presenter.onPasswordChanged(etEmailPassword.textOf())
                hasFocus
            }
            .switchMap { hasFocus ->
                etEmailPassword.textChanges().skipInitialValue()
                    .map { if (hasFocus && passwordInputLayout.isErrorEnabled) passwordInputLayout.hideError() }
                    .skipWhile { hasFocus }
                    .doOnEach { presenter.onPasswordChanged(etEmailPassword.textOf()) }
            }
            .subscribe { }
        disposables.add(disposable)
    }

    private fun bindEmailCheckView() {
        // The check view is shown at most once per activity instance, and only while
        // emailInputLayout.isErrorEnabled is false.
        etEmail.setOnTouchListener { _, _ ->
            if (!emailCheckShown && !emailInputLayout.isErrorEnabled) {
                emailCheckView.setVisible()
                emailCheckShown = true
            }
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places the cursor as usual.
            false
        }
        disposables.add(
            etEmail.textChanges().subscribe {
                if (emailCheckShown) emailCheckView.setGone()
            }
        )
    }

    /**
     * Hands BaseActivity the presenter it manages.
     */
    override fun providePresenter(): BasePresenter<*> = presenter

    /**
     * Resends the credentials from the last submit; if nothing was submitted yet, these are the
     * values from RegistrationCredentials().
     */
    override fun onRetry() {
        presenter.submitRegistration(credentials)
    }
}
