/*
 * Shows a dialog for editing a last name. It inflates a layout with one text field, pre-fills that
 * field from the fragment arguments, and has a presenter validate each later edit. The presenter
 * reports back through setInputValid, which shows or hides the field's error and enables or
 * disables the save button. Save passes the current text to the optional SaveListener and closes
 * the dialog. The presenter is injected in onCreate and attached in onCreateDialog. In
 * onDestroyView it is detached and the text subscription is disposed.
 */
package lastname;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.resources.ViewIds;
import app.ui.util.ViewExtensionsKt;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import listeners.SaveListener;

import com.jakewharton.rxbinding3.widget.RxTextView;

public final class ChangeLastNameDialog extends DialogFragment implements ChangeLastNameView {
    /**
     * Bundle key shared by newInstance, which writes the name, and fillLastName, which reads it
     * back.
     */
    private static final String LAST_NAME_EXTRA = "last_name";

    public static final Companion companion = new Companion();

    /**
     * Assigned by ChangeLastNameInjector during the inject call in onCreate, and needed before
     * onCreateDialog calls getPresenter.
     */
    public ChangeLastNamePresenter presenter;
    /**
     * Optional; when it is null, Save only dismisses the dialog.
     */
    private SaveListener saveListener;
    /**
     * Kept so that onDestroyView can dispose the text-change stream.
     */
    private Disposable saveSubscription;
    private View rootView;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public ChangeLastNameDialog() {
    }

    /**
     * Puts the passed name in the field with the cursor after its last character, e.g. for "Lee"
     * the cursor goes to 3.
     */
    private final void fillLastName() {
        Bundle args = getArguments();
        // Missing arguments or a missing key give null, which leaves the field empty and the
        // cursor at 0.
        String firstName = args != null ? args.getString(LAST_NAME_EXTRA) : null;
        ((TextInputEditText) rootView.findViewById(ViewIds.etFirstName)).setText(firstName);
        ((TextInputEditText) rootView.findViewById(ViewIds.etFirstName))
                .setSelection(firstName != null ? firstName.length() : 0);
    }

    private final void bindListeners() {
        ((Button) rootView.findViewById(ViewIds.saveButton)).setOnClickListener(view -> {
            // The text is read at click time, not taken from the last validated value, and the
            // dialog closes whether or not a listener is set.
            if (saveListener != null) {
                SaveListener listener = saveListener;
                TextInputEditText etFirstName = (TextInputEditText) rootView.findViewById(ViewIds.etFirstName);
                listener.onSave(ViewExtensionsKt.textOf(etFirstName));
            }
            dismiss();
        });
        ((AppCompatImageView) rootView.findViewById(ViewIds.closeButton)).setOnClickListener(view -> dismiss());
        // Validates the entered name on every change after the initial text
        saveSubscription = RxTextView.textChanges((TextInputEditText) rootView.findViewById(ViewIds.etFirstName))
                .skipInitialValue()
                .subscribe(text -> getPresenter().validateLastName(text.toString()));
    }

    @Override
    public void setInputValid(boolean valid) {
        // Called by the presenter after each edit; valid means at least one character.
        if (valid) {
            TextInputLayout tilFirstName = (TextInputLayout) rootView.findViewById(ViewIds.tilFirstName);
            ViewExtensionsKt.hideError(tilFirstName);
            Button saveButton = (Button) rootView.findViewById(ViewIds.saveButton);
            if (saveButton != null) {
                saveButton.setEnabled(true);
            }
        } else {
            // Invalid input shows the error state, sets the message text and disables Save.
            TextInputLayout tilFirstName = (TextInputLayout) rootView.findViewById(ViewIds.tilFirstName);
            ViewExtensionsKt.showError(tilFirstName);
            TextInputLayout tilFirstName2 = (TextInputLayout) rootView.findViewById(ViewIds.tilFirstName);
            tilFirstName2.setError(getString(R.string.change_last_name_error));
            Button saveButton = (Button) rootView.findViewById(ViewIds.saveButton);
            if (saveButton != null) {
                saveButton.setEnabled(false);
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated without a parent because the AlertDialog supplies one through setView.
        View v = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_change_last_name, null, false);
        this.rootView = v;
        Dialog dialog = new AlertDialog.Builder(requireContext()).setView(rootView).create();
        // Attached before bindListeners so that the first text change finds a view to report to.
        getPresenter().attachView(this);
        // Filled before the subscription starts, so skipInitialValue drops the prefilled text,
        // which is not validated until the user edits it.
        fillLastName();
        bindListeners();
        Window window = dialog.getWindow();
        if (window != null) {
            // Asks for the keyboard to show when the dialog opens, paired with the focus request
            // below.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        ((TextInputEditText) rootView.findViewById(ViewIds.etFirstName)).requestFocus();
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Colour 0 is fully transparent, so the window draws no background of its own behind
            // the inflated layout.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public final ChangeLastNamePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter through the app's injection component; in the fragment lifecycle this
        // runs before onCreateDialog.
        App.Companion.getInstance().getViewModelComponent().inject(this);
    }

    public final void setSaveListener(SaveListener listener) {
        saveListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached first, so the presenter finds no view while the views are torn down.
        getPresenter().detachView();
        // The null check covers a dialog whose onCreateDialog never ran, and the disposed check
        // avoids a second dispose.
        if (saveSubscription != null && !saveSubscription.isDisposed()) {
            saveSubscription.dispose();
        }
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the name in the arguments bundle, which the fragment keeps across recreation, not
         * in a field.
         */
        public final ChangeLastNameDialog newInstance(String firstName) {
            ChangeLastNameDialog dialog = new ChangeLastNameDialog();
            Bundle bundle = new Bundle();
            bundle.putString(LAST_NAME_EXTRA, firstName);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
