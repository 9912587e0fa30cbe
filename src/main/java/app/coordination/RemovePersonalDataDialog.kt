/*
 * Shows a one-button confirmation that personal data was removed and hands closing to a FlowRouter
 * taken from the hosting PersonalDataActivity's component. Both the button and cancelling call
 * close.
 */
package app.coordination

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity

class RemovePersonalDataDialog : DialogFragment() {

    private lateinit var presenter: FlowRouter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.remove_personal_data_success)
            .setPositiveButton(R.string.remove_personal_data_success_ok) { _, _ ->
                presenter.close()
            }
            .create()

    /**
     * The router is assigned here, after the dialog is built but before any click or cancel can
     * use it, and trackClose is called on it once it is assigned. The cast requires the host to be
     * a PersonalDataActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as PersonalDataActivity).getPersonalDataComponent()
            .exerciseRepository
            .also { presenter = it }
            .trackClose()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.close()
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object Factory {

        fun create() = RemovePersonalDataDialog()
    }
}
