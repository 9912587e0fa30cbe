/*
 * Shows a dialog where the user types a password and passes it to a UserDataPresenter, which then
 * drives the dialog through the UserDataView methods below. The presenter is fetched from the host
 * activity before onStart, bound in onStart and unbound in onStop. For the same span, an RxBinding
 * subscription forwards each distinct text change to it. Every view method looks up its widget in
 * rootView, so none may run before onCreateDialog has inflated it.
 */
package app.emailpassword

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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity
import io.reactivex.disposables.Disposable

/**
 * An email user types the password to request a copy of the personal data. The presenter comes from
 * the host, which must be PersonalDataActivity.
 */
class EmailPasswordDialog : DialogFragment(), UserDataView {

    companion object {
        fun newInstance(): EmailPasswordDialog = EmailPasswordDialog()
    }

    private lateinit var rootView: View
    private lateinit var presenter: UserDataPresenter
    /**
     * A new subscription replaces this one on each onStart, and onStop disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * This runs before onStart, so the lateinit presenter is already set when bindView is called.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = (requireActivity() as PersonalDataActivity).personalDataComponent.userRepository
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_personal_data_request_email_password, null, false)
        val dialog = AlertDialog.Builder(requireContext()).setView(rootView).create()
        rootView.findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener { dismiss() }
        // The listener reads presenter only when clicked, so it need not be set while the dialog
        // is built; it sends the field's text at that moment.
        rootView.findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            presenter.onContinueClicked(rootView.findViewById<TextInputEditText>(ViewIds.etEmailPassword).textOf())
        }
        // A transparent window background stops the dialog window from drawing its own frame
        // behind the inflated layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Asks for the keyboard to show when the dialog opens; focusing the password field below
        // gives it a target.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        rootView.findViewById<TextInputEditText>(ViewIds.etEmailPassword).requestFocus()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // textChanges emits the current text as soon as it is subscribed, so the presenter learns
        // the field's state on every start. distinctUntilChanged then drops repeats, so "abc"
        // followed again by "abc" reaches onPasswordChanged once.
        disposable = rootView.findViewById<TextInputEditText>(ViewIds.etEmailPassword).textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe { text -> presenter.onPasswordChanged(text) }
    }

    override fun onStop() {
        // Unbinding first keeps the presenter from updating a stopped view. Disposing afterwards
        // ends the text callbacks until the next onStart.
        presenter.unbindView()
        disposable?.dispose()
        super.onStop()
    }

    override fun close() {
        dismiss()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        rootView.findViewById<Button>(ViewIds.btnConfirm).isEnabled = enabled
    }

    override fun setContinueEnabled(enabled: Boolean) {
        // Both presenter calls control the same confirm button.
        setButtonEnabled(enabled)
    }

    override fun setLoading(loading: Boolean) {
        val progress = rootView.findViewById<ProgressBar>(ViewIds.progressBar)
        if (loading) {
            progress.setVisible()
        } else {
            progress.setGone()
        }
    }

    override fun showError(errorMessage: String) {
        rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).showError()
        // Set after the extension call, so this message is the text the layout ends up showing.
        rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).error = errorMessage
    }

    override fun hideError() {
        rootView.findViewById<TextInputLayout>(ViewIds.passwordInputLayout).hideError()
    }
}
