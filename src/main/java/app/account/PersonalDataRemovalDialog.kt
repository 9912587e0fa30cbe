/*
 * Shows a password prompt before personal data is removed, and acts as the view for
 * PasswordConfirmPresenter. The presenter comes from the hosting PersonalDataActivity in
 * onActivityCreated. onCreateDialog inflates the layout and wires the close and confirm clicks.
 * Between onStart and onStop the dialog stays bound to the presenter and streams password edits to
 * it. The presenter drives the UI back through the overridden methods: errors on the input layout,
 * the progress bar, the confirm button's enabled state and closing. Every one of these finds its
 * views through rootView, so each needs onCreateDialog to have run first.
 */
package app.account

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
import app.resources.ViewIds
import app.ui.util.hideError
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.showError
import app.ui.util.textOf
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding3.widget.textChanges

class PersonalDataRemovalDialog : DialogFragment(), PasswordConfirmView {

    companion object {
        fun newInstance(): PersonalDataRemovalDialog {
            return PersonalDataRemovalDialog()
        }
    }

    private lateinit var rootView: View
    private lateinit var presenter: PasswordConfirmPresenter
    private var disposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the dialog is hosted by any other activity. The
        // presenter is whatever the activity's personalDataComponent exposes as weightRepository.
        val activity = requireActivity() as PersonalDataActivity
        presenter = activity.personalDataComponent.weightRepository
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(requireContext())
        // The parent is null because AlertDialog supplies the container. rootView is kept for all
        // later findViewById lookups.
        rootView = layoutInflater.inflate(R.layout.dialog_personal_data_removal_password, null, false)

        val dialog = AlertDialog.Builder(requireContext()).setView(rootView).create()

        rootView.findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener { onCloseClick() }
        rootView.findViewById<Button>(ViewIds.btnConfirm).setOnClickListener { onConfirmClick() }

        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Asks for the soft keyboard when the window opens, together with focusing the password
        // field below.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        rootView.findViewById<TextInputEditText>(ViewIds.etEmailPassword).requestFocus()

        return dialog
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        val passwordInput = rootView.findViewById<TextInputEditText>(ViewIds.etEmailPassword)
        // The raw text is passed on without local checks; the outcome comes back through
        // showPasswordValidity or showError.
        val password = passwordInput.textOf()
        presenter.submitPassword(password)
    }

    override fun showPasswordValidity(isValid: Boolean) {
        if (isValid) {
            rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).hideError()
        } else {
            // The message here is a fixed string resource, while showError(String) below sets
            // whatever text the presenter passes.
            rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).showError()
            rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).error =
                getString(R.string.email_registration_password_error)
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding in onStart and unbinding in onStop means presenter callbacks reach the dialog
        // only while it is started.
        presenter.bindView(this)
        subscribeToEmailInput()
    }

    private fun subscribeToEmailInput() {
        val passwordInput = rootView.findViewById<TextInputEditText>(ViewIds.etEmailPassword)
        // Each subscription emits the current text once at once. After that, distinctUntilChanged
        // skips edits that leave the text equal, such as replacing a selected "a" with "a".
        disposable = passwordInput.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe { text ->
                presenter.onPasswordChanged(text)
            }
    }

    override fun onStop() {
        // Disposing stops further onPasswordChanged calls; the next onStart makes a fresh
        // subscription.
        presenter.unbindView()
        disposable?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hideError() {
        rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).hideError()
    }

    override fun setLoading(loading: Boolean) {
        val progress = rootView.findViewById<ProgressBar>(ViewIds.progressBar)
        if (loading) {
            progress.setVisible()
        } else {
            progress.setGone()
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        rootView.findViewById<Button>(ViewIds.btnConfirm).isEnabled = enabled
    }

    override fun close() {
        // Lets the presenter dismiss the dialog, the same as the close icon does.
        dismiss()
    }

    override fun showError(errorMessage: String) {
        rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).showError()
        rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).error = errorMessage
    }
}
