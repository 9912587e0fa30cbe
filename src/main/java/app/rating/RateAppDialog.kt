/*
 * Asks whether the user likes the app, records analytics through SourceAnalyticsPresenter and
 * reports the answer to the hosting activity. newInstance stores the FeedbackOrigin in the
 * arguments, and onCreate injects the presenter and reads that origin back. onCreateDialog
 * inflates the layout, wires the two buttons, adopts the activity as listener if it implements
 * RateAppListener, and tracks the open. Each button tracks an event, notifies the listener and
 * dismisses; a cancel tracks a close instead.
 */
package app.rating

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.feedback2.FeedbackOrigin
import app.resources.ViewIds
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import javax.inject.Inject

class RateAppDialog : DialogFragment() {

    /**
     * Stays null when the activity does not implement RateAppListener, and then answers are only
     * tracked.
     */
    private var listener: RateAppListener? = null
    private lateinit var layoutView: View
    private lateinit var screenSource: FeedbackOrigin

    @Inject
    internal lateinit var presenter: SourceAnalyticsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any presenter use. onCreate runs before onCreateDialog, so
        // the tracking call there finds it set.
        App.getInstance().viewModelComponent.inject(this)

        // Throws if the fragment has no arguments or no FeedbackOrigin under this key, so
        // instances should come from newInstance.
        screenSource = requireArguments().getSerializable(KEY_SCREEN_SOURCE) as FeedbackOrigin
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(activity)
        layoutView = layoutInflater.inflate(R.layout.dialog_do_you_like_app, null, false)

        val appCompatDialog = AlertDialog.Builder(requireActivity())
            .setView(layoutView)
            .create()

        layoutView.findViewById<Button>(ViewIds.btnNo).setOnClickListener { onNo() }
        layoutView.findViewById<Button>(ViewIds.btnYes).setOnClickListener { onYes() }

        appCompatDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val activity = getActivity()
        if (activity is RateAppListener) {
            listener = activity
        }

        // Runs on each onCreateDialog, so recreating the dialog, for example after a configuration
        // change, tracks another open.
        presenter.trackScreenOpen(screenSource)
        return appCompatDialog
    }

    private fun onYes() {
        presenter.trackNegative(screenSource)
        listener?.onYesChosen()
        // dismiss() does not trigger onCancel, so a button choice never also records trackClose.
        dismiss()
    }

    private fun onNo() {
        presenter.trackPositive(screenSource)
        listener?.onNoChosen()
        dismiss()
    }

    /**
     * Fires for the back button or a touch outside the dialog, the only paths that record a close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.trackClose(screenSource)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val KEY_SCREEN_SOURCE = "do_you_like_app_key"

        fun newInstance(screenSource: FeedbackOrigin): RateAppDialog {
            val fragment = RateAppDialog()
            val args = Bundle()
            // Arguments survive fragment recreation, so the origin is still readable in onCreate
            // after the system restores the dialog.
            args.putSerializable(KEY_SCREEN_SOURCE, screenSource)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The hosting activity implements this; onCreateDialog finds it by a type check on the
     * activity.
     */
    interface RateAppListener {
        fun onYesChosen()
        fun onNoChosen()
    }
}
