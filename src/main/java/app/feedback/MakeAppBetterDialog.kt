/*
 * Shows a dialog where the user types feedback and then hands it to an email app. The fragment is
 * created through newInstance, which stores the FeedbackType in its arguments. onCreate injects
 * the dependencies and reads that type back. onCreateDialog binds the fragment to
 * FeedbackPresenter and forwards the typed text to it. When the presenter calls showMessage
 * through FeedbackView, the dialog builds an email and opens a chooser. The binding lasts until
 * onDestroy.
 */
package app.feedback

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.feedback2.FeedbackType
import app.resources.ViewIds
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import device.DeviceInfo
import network.NetworkStatus
import javax.inject.Inject

class MakeAppBetterDialog : DialogFragment(), FeedbackView {
    private lateinit var layoutView: View
    private lateinit var screenSource: FeedbackType

    @Inject
    lateinit var analyticsTracker: DeviceInfo
    @Inject
    lateinit var appPreferences: NetworkStatus
    @Inject
    lateinit var presenter: FeedbackPresenter

    /**
     * Joins the first argument, user id, OS release, SDK level and codename, app version and
     * device maker and model into one line, then adds a newline and the notice string. For
     * example, userId 42 gives the part "User props id: 42".
     */
    private fun buildFeedbackBody(userId: Long, screenSource: String): String {
        val userProps = String.format("User props id: %s", userId)
        val deviceProps = String.format("Android: %s (%s) %s", Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.VERSION.CODENAME)
        val appProps = String.format("App version: %s, code version: %s", "1.4.22", 142)
        val phoneModel = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
        return buildString {
            append(screenSource).append("  ")
            append(userProps).append(", ")
            append(deviceProps).append(", ")
            append(appProps).append(", ")
            append(phoneModel).append("\n ")
            append(getString(R.string.settings_feedback_make_app_better_attention)).toString()
        }
    }

    /**
     * This runs after onCreate, so presenter and screenSource are already set. If the fragment had
     * no arguments, screenSource is unset and reading it here throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireActivity())
        layoutView = inflater.inflate(R.layout.dialog_make_app_better, null, false)
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(layoutView)
            .create()
        presenter.bindView(this)
        presenter.trackView(screenSource)
        layoutView.findViewById<EditText>(ViewIds.feedbackInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Empty input disables the send button and switches it and the field to the grey
            // styles. Any text enables the button and switches to the active styles.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    layoutView.findViewById<EditText>(ViewIds.feedbackInput).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_feedback_active)
                    layoutView.findViewById<Button>(ViewIds.sendButton).isEnabled = true
                    layoutView.findViewById<Button>(ViewIds.sendButton).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                } else {
                    layoutView.findViewById<EditText>(ViewIds.feedbackInput).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rectangle_empty_grey)
                    layoutView.findViewById<Button>(ViewIds.sendButton).isEnabled = false
                    layoutView.findViewById<Button>(ViewIds.sendButton).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorQuiteGrey))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Pressing Done with non-empty text sends the same way as the button. Returning false
        // leaves the keyboard's default handling in place.
        layoutView.findViewById<EditText>(ViewIds.feedbackInput).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && layoutView.findViewById<EditText>(ViewIds.feedbackInput).text.isNotEmpty()) {
                presenter.sendFeedback(screenSource, layoutView.findViewById<EditText>(ViewIds.feedbackInput).text.toString())
            }
            false
        }
        val window = dialog.window
        if (window != null) {
            // A transparent window lets the inflated layout draw its own background with no
            // default dialog frame behind it.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        layoutView.findViewById<Button>(ViewIds.sendButton).setOnClickListener {
            presenter.sendFeedback(screenSource, layoutView.findViewById<EditText>(ViewIds.feedbackInput).text.toString())
        }
        return dialog
    }

    /**
     * Uses screenSource to pick the subject. Because the when covers every FeedbackType value,
     * adding a new value will not compile until a subject is chosen for it.
     */
    override fun showMessage(userId: Long, message: String) {
        val feedbackTitle = when (this.screenSource) {
            FeedbackType.SETTINGS_CONTACT_US -> resources.getString(R.string.settings_feedback_make_app_better_support)
            FeedbackType.WORKOUT_FEEDBACK,
            FeedbackType.SETTINGS_FEEDBACK,
            FeedbackType.PROFILE_FEEDBACK -> resources.getString(R.string.settings_feedback_make_app_better_feedback)
        }
        try {
            // A SENDTO intent with a mailto: URI targets email apps. The recipient, subject and
            // body travel as extras.
            val shareIntent = Intent("android.intent.action.SENDTO")
            shareIntent.data = Uri.parse("mailto:")
            shareIntent.putExtra("android.intent.extra.EMAIL", arrayOf(requireContext().getString(R.string.support_email)))
            shareIntent.putExtra("android.intent.extra.SUBJECT", feedbackTitle)
            shareIntent.putExtra("android.intent.extra.TEXT", buildFeedbackBody(userId, message))
            startActivity(Intent.createChooser(shareIntent, requireContext().getString(R.string.settings_feedback_send_feedback)))
            // Runs only if startActivity did not throw, so a failed launch leaves the dialog open.
            dismiss()
        } catch (ex: ActivityNotFoundException) {
            // No activity could take the intent, so the user gets a long toast and the dialog
            // stays open.
            Toast.makeText(requireContext(), getString(R.string.error_no_email_client), Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getInstance().viewModelComponent.inject(this)
        if (arguments != null) {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // untyped call with a cast. A missing key makes the !! throw.
            screenSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(MAKE_APP_BETTER_KEY, FeedbackType::class.java)
            } else {
                requireArguments().getSerializable(MAKE_APP_BETTER_KEY) as FeedbackType?
            }!!
        }
    }

    override fun onDestroy() {
        // The presenter is unbound before the fragment is torn down, matching bindView in
        // onCreateDialog.
        presenter.unbindView()
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called only when the user cancels, for example with back or a tap outside. The dismiss()
        // in showMessage does not pass through here, so a sent message is not tracked as a close.
        presenter.trackClose(screenSource)
    }

    companion object {
        private const val MAKE_APP_BETTER_KEY = "make_app_better_key"
        /**
         * This is the way to create the dialog, because onCreate reads screenSource from the
         * arguments set here.
         */
        fun newInstance(screenSource: FeedbackType): MakeAppBetterDialog {
            val fragment = MakeAppBetterDialog()
            val args = Bundle()
            args.putSerializable(MAKE_APP_BETTER_KEY, screenSource)
            fragment.arguments = args
            return fragment
        }
    }
}
