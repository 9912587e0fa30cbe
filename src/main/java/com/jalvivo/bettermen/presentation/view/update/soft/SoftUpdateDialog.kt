/*
 * Builds an alert dialog from the title string and two buttons: the positive one, labelled with
 * the hard-update text, hands the context to ColorHeightFormatter.openPlayStore, and the negative
 * one only dismisses.
 */
package com.jalvivo.bettermen.presentation.view.update.soft

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.util.ColorHeightFormatter
import com.jalvivo.bettermen.R

/**
 * Offers the update that remote config android_soft_update announces; unlike HardUpdateActivity
 * the user may put it off.
 */
class SoftUpdateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.soft_update_title)
            .setPositiveButton(R.string.hard_update_button) { _, _ ->
                ColorHeightFormatter.openPlayStore(requireContext())
            }
            .setNegativeButton(R.string.soft_update_later) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SoftUpdateDialog = SoftUpdateDialog()
    }
}
