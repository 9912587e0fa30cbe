/*
 * Shows a rating prompt as a dialog and reports each user response to the injected tracker, tagged
 * with the screen the prompt came from. The creator passes that origin as a fragment argument
 * through create or newInstance. onCreate injects the tracker and reads the origin back.
 * onCreateDialog runs after that, so it can wire the two buttons and report the view. A positive
 * answer also opens the store page before the dialog is dismissed.
 */
package app.analytics

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.feedback2.FeedbackOrigin
import app.resources.ViewIds
import app.ui.util.ColorHeightFormatter
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import javax.inject.Inject

class ThankYouDialog : DialogFragment() {

    @Inject
    lateinit var presenter: ScreenSourceTracker

    private lateinit var layoutView: View

    private lateinit var screenSource: FeedbackOrigin

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        layoutView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_thank_you, null, false)
        return AlertDialog.Builder(requireActivity())
            .setView(layoutView)
            .create()
            .apply {
                // A transparent window background lets the inflated layout's own shape and
                // background show instead of the default dialog frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The not-null assertion throws if the layout lacks this button. Calling dismiss
                // here does not trigger onCancel, so a button press is reported once and is not
                // also counted as a close.
                layoutView.findViewById<AppCompatButton>(ViewIds.negativeButton)!!.setOnClickListener {
                    presenter.trackNegative(screenSource)
                    this@ThankYouDialog.dismiss()
                }
                layoutView.findViewById<AppCompatButton>(ViewIds.positiveButton)!!.setOnClickListener {
                    presenter.trackPositive(screenSource)
                    ColorHeightFormatter.openPlayStore(requireContext())
                    this@ThankYouDialog.dismiss()
                }
                // Reported each time the dialog is built, which includes rebuilding it after the
                // fragment is recreated.
                presenter.trackView(screenSource)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getInstance().getViewModelComponent().inject(this)
        // Both casts fail if the argument is missing, so the dialog must be built through create
        // or newInstance.
        screenSource =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    EXTRA_KEY,
                    FeedbackOrigin::class.java
                ) as FeedbackOrigin
            } else {
                requireArguments().getSerializable(
                    EXTRA_KEY
                ) as FeedbackOrigin
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only when the dialog is cancelled, for example by the back key or a touch outside,
        // so closing is tracked separately from the two buttons.
        presenter.trackClose(screenSource)
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        /** The name the screens call: same as create. */
        @JvmStatic
        fun newInstance(screenSource: FeedbackOrigin): ThankYouDialog = create(screenSource)

        @JvmField
        val factory: Companion = this

        fun create(screenSource: FeedbackOrigin): ThankYouDialog =
            ThankYouDialog().apply {
                setArguments(Bundle().apply {
                    putSerializable(EXTRA_KEY, screenSource)
                })
            }

        private const val EXTRA_KEY = "thank_you_dialog_key"
    }
}
