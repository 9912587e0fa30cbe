/*
 * Shows a dialog asking for an email address and forwards its text changes and submit taps to a
 * FacebookEmailPresenter, which drives the dialog back through the FacebookEmailView methods. The
 * presenter comes from the hosting activity in onCreate, the view tree is built in onCreateDialog,
 * and the presenter is bound and the text subscription opened in onStart, with both released in
 * onStop. Every view method looks up its widget through rootView, so none of them can run before
 * onCreateDialog has set it.
 */
package app.facebookemail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.Disposable
import app.resources.ViewIds
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.util.hideError
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.showError
import app.ui.util.textOf

class RequestFacebookEmailDialog : DialogFragment(), FacebookEmailView {

    companion object {
        fun newInstance() = RequestFacebookEmailDialog()
    }

    /**
     * Current text-change subscription; a new one is made on each onStart and disposed in onStop.
     */
    private var emailSubscription: Disposable? = null
    private lateinit var presenter: FacebookEmailPresenter

    private lateinit var rootView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent and attachToRoot false because the AlertDialog receives the
        // view through setView.
        rootView = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_personal_data_request_facebook_email,
            null,
            false
        )

        val dialog = AlertDialog.Builder(requireContext())
            .setView(rootView)
            .create()

        rootView.findViewById<AppCompatImageView>(ViewIds.ivClose)!!.setOnClickListener { onCancelClicked() }
        rootView.findViewById<Button>(ViewIds.btnSubmit)!!.setOnClickListener { onSubmitClicked() }

        // Transparent window background lets the inflated layout's own background show instead of
        // the default dialog window background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Keyboard is requested visible and the email field focused so typing can start at once.
        rootView.findViewById<TextInputEditText>(ViewIds.etEmail)!!.requestFocus()

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the dialog is hosted by any other activity type, or if it has no
        // activity yet.
        val personalDataActivity = activity as PersonalDataActivity
        presenter =
            personalDataActivity.getPersonalDataComponent().subscriptionRepository
    }

    override fun onStart() {
        super.onStart()

        // Binding before subscribing ensures the presenter has a view when the first text change
        // arrives.
        presenter.bindView(this)
        subscribeEmailChanges()
    }

    override fun onStop() {
        presenter.unbindView()
        emailSubscription?.dispose()

        super.onStop()
    }

    override fun updateEmailError(hasError: Boolean) {
        when (hasError) {
            true -> rootView.findViewById<TextInputLayout>(ViewIds.emailInputLayout)!!.hideError()
            false -> {
                rootView.findViewById<TextInputLayout>(ViewIds.emailInputLayout)!!.showError()
                rootView.findViewById<TextInputLayout>(ViewIds.emailInputLayout)!!.error =
                    getString(R.string.email_registration_email_error)
            }
        }
    }

    override fun showEmailError(errorMessage: String) {
        rootView.findViewById<TextInputLayout>(ViewIds.emailInputLayout)!!.showError()
        rootView.findViewById<TextInputLayout>(ViewIds.emailInputLayout)!!.error = errorMessage
    }

    override fun hideEmailError() {
        rootView.findViewById<TextInputLayout>(ViewIds.emailInputLayout)!!.hideError()
    }

    override fun showProgress(show: Boolean) {
        val progress = rootView.findViewById<ProgressBar>(ViewIds.progressBar)!!

        when {
            show -> progress.setVisible()
            else -> progress.setGone()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        rootView.findViewById<Button>(ViewIds.btnSubmit)!!.isEnabled = enabled
    }

    override fun close() {
        dismiss()
    }

    private fun subscribeEmailChanges() {
        val subscription = rootView.findViewById<TextInputEditText>(ViewIds.etEmail)!!.textChanges()
            .skipInitialValue()
            .subscribe { dispatchEmailChange(it) }

        emailSubscription = subscription
    }

    private fun dispatchEmailChange(char: CharSequence) = presenter.onEmailChanged(char.toString())

    private fun onCancelClicked() = dismiss()

    /**
     * Submits the field's current text as read by textOf, independent of the change stream.
     */
    private fun onSubmitClicked() = presenter.submit(rootView.findViewById<TextInputEditText>(ViewIds.etEmail)!!.textOf())
}
