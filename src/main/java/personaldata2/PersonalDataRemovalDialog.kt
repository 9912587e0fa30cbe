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

        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()

        view.findViewById<Button>(ViewIds.confirmButton).setOnClickListener { this.onConfirmClick(it) }
        view.findViewById<AppCompatImageView>(ViewIds.closeButton).setOnClickListener { this.onCancelClick(it) }

        // A transparent window background hides the default dialog frame, so only the inflated
        // layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun K3(savedInstanceState: Bundle?) {
        super.K3(savedInstanceState)
        // This cast means the dialog can only be hosted by PersonalDataActivity. Any other host
        // throws ClassCastException here.
        presenter = (requireActivity() as PersonalDataActivity)
            .getPersonalDataComponent()
            .dataRemovalPresenter()
    }

    override fun n4() {
        super.n4()
        presenter.bindView(this)
    }

    override fun o4() {
        // Unbinds before the superclass call, mirroring the bind after it in n4, so the presenter
        // holds this view only between the two calls.
        presenter.unbindView()
        super.o4()
    }

    private fun onConfirmClick(view: View) {
        // The presenter is told before y5 runs.
        presenter.onRemoveConfirmed()
        y5()
    }

    private fun onCancelClick(view: View) {
        y5()
    }

    companion object Factory {

        fun newInstance(): PersonalDataRemovalDialog = PersonalDataRemovalDialog()
    }
}
