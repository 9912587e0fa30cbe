/*
 * Asks the user to confirm removing personal data in an AlertDialog built from a custom layout.
 * Confirm tells the presenter and then dismisses; the close icon only dismisses. The presenter
 * comes from the host PersonalDataActivity's component in onCreate, and this view is bound to it
 * only between onStart and onStop.
 */
package personaldata2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity

class PersonalDataRemovalDialog : DialogFragment() {

    private lateinit var presenter: DataRemovalPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater
            .from(requireContext())
            .inflate(com.jalvivo.bettermen.R.layout.dialog_personal_data_removal, null, false)

        // The inflated view becomes the dialog's whole content, so the click handlers below are
        // attached to this same view.
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()

        view.findViewById<Button>(ViewIds.confirmButton).setOnClickListener { this.onConfirmClick(it) }
        view.findViewById<AppCompatImageView>(ViewIds.closeButton).setOnClickListener { this.onCancelClick(it) }

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onStart, so the presenter is set before the first bindView. A host
        // of another type makes the cast throw.
        presenter = (requireActivity() as PersonalDataActivity)
            .getPersonalDataComponent()
            .workoutRepository
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
    }

    override fun onStop() {
        // Unbinds before the superclass call, mirroring the bind after it in onStart, so the
        // presenter holds this view only between the two calls.
        presenter.unbindView()
        super.onStop()
    }

    private fun onConfirmClick(view: View) {
        // The presenter is told before dismiss runs.
        presenter.onRemoveConfirmed()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // Closing does not notify the presenter, so nothing is removed.
        dismiss()
    }

    companion object Factory {

        fun newInstance(): PersonalDataRemovalDialog = PersonalDataRemovalDialog()
    }
}
