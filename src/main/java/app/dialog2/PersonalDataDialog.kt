/*
 * Shows a one-button message dialog and, on its first creation only, logs a click through the
 * presenter taken from the hosting activity's component.
 */
package app.dialog2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.auth4.AnalyticsPresenter
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity

class PersonalDataDialog : DialogFragment() {

    /**
     * Holds views keyed by id; it is emptied in onDestroyView so no entry outlives the fragment's
     * view hierarchy.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private lateinit var presenter: AnalyticsPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setMessage(R.string.request_personal_data_facebook_success)
                .setPositiveButton(R.string.remove_personal_data_success_ok) { dialogInterface, which ->
                    onOkClicked(dialogInterface, which)
                }
                .create()
    }

    private fun onOkClicked(dialogInterface: DialogInterface, which: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hosting this dialog in any other activity throws ClassCastException here; the presenter
        // must be assigned before logClick below, since reading the unset lateinit field throws.
        val activity = requireActivity() as PersonalDataActivity
        presenter = activity.personalDataComponent.progressRepository
        // This runs only on first creation, so a recreated fragment, such as after rotation, does
        // not log the click again.
        if (savedInstanceState == null) {
            presenter.logClick()
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The factory sets no arguments, so nothing needs restoring from a bundle when the fragment is
     * recreated.
     */
    companion object Factory {
        fun newInstance() = PersonalDataDialog()
    }
}
