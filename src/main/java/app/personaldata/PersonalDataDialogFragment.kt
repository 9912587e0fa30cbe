/*
 * Shows a one-button alert confirming the personal-data email request, and logs a click through an
 * AnalyticsPresenter taken from the hosting PersonalDataActivity's component. onCreate fetches the
 * presenter before the dialog is built, so the host must be a PersonalDataActivity or the cast
 * throws ClassCastException.
 */
package app.personaldata

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.auth4.AnalyticsPresenter
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity

class PersonalDataDialogFragment : DialogFragment() {

    companion object {

        /**
         * create and newInstance each return a new fragment with no arguments.
         */
        fun create(): PersonalDataDialogFragment {
            return PersonalDataDialogFragment()
        }

        fun newInstance(): PersonalDataDialogFragment = create()
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AnalyticsPresenter


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.request_personal_data_email_success)
            .setPositiveButton(R.string.remove_personal_data_success_ok) { dialog, id ->
                onOkClicked(dialog, id)

            }
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter =
            (requireActivity() as PersonalDataActivity).personalDataComponent.progressRepository
        // This runs only on first creation, so a recreated fragment, such as after rotation, does
        // not log the click again.
        if (savedInstanceState == null) {
            presenter.logClick()
        }
    }

    // Nothing to do here; the dialog dismisses itself.
    private fun onOkClicked(dialog: DialogInterface?, id: Int) {
    }
}
