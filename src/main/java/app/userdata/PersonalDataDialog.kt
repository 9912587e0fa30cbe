/*
 * Builds a confirmation dialog with a custom bold title, a message and two buttons. The positive
 * button calls the presenter's loadUserData, and the negative button only dismisses. The presenter
 * is not built here. It is taken from the hosting PersonalDataActivity's component once the
 * activity exists, so the dialog must be shown from that activity.
 */
package app.userdata

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.util.ColorHeightFormatter
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity

class PersonalDataDialog : DialogFragment() {

    /**
     * Assigned in onActivityCreated. The positive button reads it only when clicked, which is
     * after that point.
     */
    private lateinit var presenter: UserDataPresenter

    companion object {
        fun newInstance(): PersonalDataDialog = PersonalDataDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(requireContext())
        val title = TextView(requireContext())
        title.setText(R.string.remove_personal_data_final_header)
        val formatter = ColorHeightFormatter
        // The padding values are in dp and are converted to pixels for this context's density: 24
        // left and right, 22 top, 12 bottom.
        title.setPadding(
            formatter.dpToPx(requireContext(), 24f).toInt(),
            formatter.dpToPx(requireContext(), 22f).toInt(),
            formatter.dpToPx(requireContext(), 24f).toInt(),
            formatter.dpToPx(requireContext(), 12f).toInt()
        )
        title.setTypeface(null, Typeface.BOLD)
        title.setTextColor(Color.BLACK)
        title.setTextSize(20f)
        return alertDialog.setCustomTitle(title)
                .setMessage(R.string.remove_personal_data_final_description)
                .setPositiveButton(R.string.remove_personal_data_final_btn_remove, { _, _ -> presenter.loadUserData() })
                .setNegativeButton(R.string.remove_personal_data_final_btn_leave, { _, _ -> })
                .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.presenter = (requireActivity() as PersonalDataActivity).getPersonalDataComponent().presenter()
    }
}
