/*
 * Two concrete error dialogs share one base that takes the title and message string ids in its
 * constructor and reads a retry flag from its arguments. Each subclass's companion builds an
 * instance and sets that flag through withRetry. onCreateDialog then adds a retry button only when
 * the flag is true, and that button looks up a RetryListener on each tap.
 */
package errordialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalvivo.bettermen.R

/**
 * An error message with a close button and, when the screen asked for it, a retry button that
 * calls the host's RetryListener (the parent fragment, else the activity).
 */
abstract class ErrorDialogFragment(private val titleId: Int, private val messageId: Int) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(titleId)
            .setMessage(messageId)
            .setNegativeButton(R.string.error_dialog_close) { _, _ -> dismiss() }
        // requireArguments throws when no arguments were set, and only withRetry sets them here.
        if (requireArguments().getBoolean(ARG_RETRY)) {
            // The listener is looked up at tap time rather than kept, so a recreated host is
            // found. With no listener, the tap only closes the dialog.
            builder.setPositiveButton(R.string.error_dialog_retry) { _, _ -> retryListener()?.onRetry() }
        }
        return builder.create()
    }

    private fun retryListener(): RetryListener? =
        parentFragment as? RetryListener ?: activity as? RetryListener

    companion object {
        const val ARG_RETRY = "retry"

        fun <T : ErrorDialogFragment> withRetry(fragment: T, retry: Boolean): T {
            // This replaces any existing arguments with a bundle that holds only the flag.
            fragment.arguments = Bundle().apply { putBoolean(ARG_RETRY, retry) }
            return fragment
        }
    }
}

class LostConnectionDialogFragment :
    ErrorDialogFragment(R.string.error_dialog_connection_title, R.string.error_dialog_connection_message) {

    // Screens call it under three names.
    companion object {
        @JvmStatic
        fun newInstance(retry: Boolean) = withRetry(LostConnectionDialogFragment(), retry)

        @JvmStatic
        fun createInstance(retry: Boolean) = newInstance(retry)

        fun create(retry: Boolean) = newInstance(retry)
    }
}

class UnknownErrorDialogFragment :
    ErrorDialogFragment(R.string.error_dialog_unknown_title, R.string.error_dialog_unknown_message) {

    companion object {
        @JvmStatic
        fun newInstance(retry: Boolean) = withRetry(UnknownErrorDialogFragment(), retry)

        @JvmStatic
        fun createInstance(retry: Boolean) = newInstance(retry)

        fun create(retry: Boolean) = newInstance(retry)
    }
}
