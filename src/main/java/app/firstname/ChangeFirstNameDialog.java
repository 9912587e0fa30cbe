/*
 * Shows a dialog for editing the user's first name, prefilled from the "first_name" argument that
 * Companion.create stores. onCreate injects the presenter. onCreateDialog then inflates the layout
 * into rootView, binds the presenter, fills the field and wires the listeners, so the presenter
 * and rootView must both exist before those helpers run. Each edit of the text goes to
 * ChangeFirstNamePresenter.updateFirstName, which answers through setNameValid to show or clear
 * the field error and to enable or disable Save. Save hands the text to the listener, if one is
 * set, and closes; the close icon only closes. onDestroyView unbinds the presenter and disposes
 * the text subscription.
 */
package app.firstname;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import profile.ChangeFirstNameListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeFirstNameDialog extends DialogFragment implements ChangeFirstNameView {

	/**
	 * Builds instances so the first name always lands in the arguments bundle that fillFirstName
	 * reads.
	 */
	public static final Companion Companion = new Companion(null);
	public ChangeFirstNamePresenter presenter;
	private View rootView;
	private ChangeFirstNameListener listener;
	private Disposable disposable;
	/**
	 * Emptied by clearViewCache in onDestroyView.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	private final void fillFirstName() {
		BaseBundle baseBundle = getArguments();
		// A missing arguments bundle or a missing key leaves firstName null, and the cursor
		// position below then falls back to 0.
		String firstName = baseBundle != null ? baseBundle.getString("first_name") : null;
		View view = this.rootView;
		if (view == null) {
			// Throws when onCreateDialog has not yet stored the inflated layout; every rootView
			// read in this class follows the same guard.
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			view = null;
		}
		int i = ViewIds.etFirstName;
		((TextInputEditText) view.findViewById(i)).setText(firstName);
		View view2 = this.rootView;
		if (view2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			view2 = null;
		}
		((TextInputEditText) view2.findViewById(i)).setSelection(firstName != null ? firstName.length() : 0);
	}

	private final void setupListeners() {
		View view = this.rootView;
		if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			view = null;
		}
		ChangeFirstNameDialog changeFirstNameDialog = this;
		((Button) view.findViewById(ViewIds.btnSave)).setOnClickListener(v -> changeFirstNameDialog.onSaveClick(changeFirstNameDialog, v));
		View view2 = this.rootView;
		if (view2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			view2 = null;
		}
		((AppCompatImageView) view2.findViewById(ViewIds.ivClose)).setOnClickListener(v -> changeFirstNameDialog.onCancelClick(changeFirstNameDialog, v));
		View view3 = this.rootView;
		if (view3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			view3 = null;
		}
		// skipInitialValue drops the text the field already holds when the subscription starts, so
		// the prefilled name is not checked and Save keeps its layout state until the user edits
		// the field.
		Observable nameChanges = RxTextView.textChanges((TextInputEditText) view3.findViewById(ViewIds.etFirstName)).skipInitialValue();
		// The subscription is kept so onDestroyView can dispose it.
		this.disposable = nameChanges.subscribe(value -> changeFirstNameDialog.onNameChanged(value1 -> {
            // Each emitted CharSequence becomes a String for the presenter, which calls back
            // setNameValid on this dialog.
            String first = value1.toString();
            changeFirstNameDialog.getPresenter().updateFirstName(first);
            return Unit.INSTANCE;
        }, value));
	}

	/**
	 * With no listener set, the text is read nowhere and the dialog still closes.
	 */
	private static final void onSaveClick(ChangeFirstNameDialog this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");

		// Without a listener the text is discarded. dismiss below runs either way.
		ChangeFirstNameListener listener = this$0.listener;
		if (listener != null) {
			View view = this$0.rootView;
			if (view == null) {
				Intrinsics.throwUninitializedPropertyAccessException("rootView");

				view = null;
			}
			TextInputEditText textInputEditText = view.findViewById(ViewIds.etFirstName);
			Intrinsics.checkNotNullExpressionValue(textInputEditText, "rootView.etFirstName");
			// The field lookup must not be null; checkNotNullExpressionValue throws if the layout
			// lacks etFirstName.
			listener.onNameSaved(ViewExtensionsKt.textOf(textInputEditText));
		}
		this$0.dismiss();
	}

	private static final void onCancelClick(ChangeFirstNameDialog this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");

		this$0.dismiss();
	}

	/**
	 * Forwards the emitted text to the validation function built in setupListeners.
	 */
	private static final void onNameChanged(Function1 function1, Object p0) {
		Intrinsics.checkNotNullParameter(function1, "$tmp0");

		function1.invoke(p0);
	}

	/**
	 * A valid name clears the error on tilFirstName and enables Save. An invalid one shows the
	 * error with the change_first_name_error text and disables Save. The text layout must be
	 * found, or checkNotNull throws, while a missing Save button is skipped.
	 */
	@Override
	public void setNameValid(boolean valid) {
		View view;
		if (valid) {
			View view2 = this.rootView;
			if (view2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("rootView");

				view2 = null;
			}
			TextInputLayout textInputLayout = view2.findViewById(ViewIds.tilFirstName);
			Intrinsics.checkNotNull(textInputLayout);
			ViewExtensionsKt.hideError(textInputLayout);
			View buttonParent = this.rootView;
			if (buttonParent == null) {
				Intrinsics.throwUninitializedPropertyAccessException("rootView");

				buttonParent = null;
			}
			Button button = (Button) buttonParent.findViewById(ViewIds.btnSave);
			if (button != null) {
				button.setEnabled(true);
			}
		} else {
			View view3 = this.rootView;
			if (view3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("rootView");

				view3 = null;
			}
			TextInputLayout textInputLayout2 = view3.findViewById(ViewIds.tilFirstName);
			Intrinsics.checkNotNull(textInputLayout2);
			ViewExtensionsKt.showError(textInputLayout2);
			View layoutParent = this.rootView;
			if (layoutParent == null) {
				Intrinsics.throwUninitializedPropertyAccessException("rootView");

				layoutParent = null;
			}
			TextInputLayout textInputLayout3 = ((TextInputLayout) layoutParent.findViewById(ViewIds.tilFirstName));
			Intrinsics.checkNotNull(textInputLayout3);
			textInputLayout3.setError(getString(R.string.change_first_name_error));
			view = this.rootView;
			if (view == null) {
				Intrinsics.throwUninitializedPropertyAccessException("rootView");

				view = null;
			}
			view = view.findViewById(ViewIds.btnSave);
			if (view != null) {
				((Button) view).setEnabled(false);
			}
		}
	}

	@Override
	@SuppressLint("InflateParams")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// No parent is passed, because the AlertDialog built below supplies the container.
		View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_change_first_name, null, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_first_name, null, false)");
		this.rootView = view;
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		View view2 = this.rootView;
		if (view2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			view2 = null;
		}
		AlertDialog dialog = builder.setView(view2).create();
		Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()\u2026etView(rootView).create()");

		// Binding comes before setupListeners so the first text change finds a bound view, and
		// fillFirstName runs before the subscription starts.
		getPresenter().bindView(this);
		fillFirstName();
		setupListeners();
		Window window;
		if((window = dialog.getWindow()) != null) {
			window.setSoftInputMode(4);
		}
		View focusParent = this.rootView;
		if (focusParent == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");

			focusParent = null;
		}
		((TextInputEditText) focusParent.findViewById(ViewIds.etFirstName)).requestFocus();
		Window window2 = dialog.getWindow();
		if (window2 != null) {
			// Colour 0 is fully transparent, so only the layout's own background is drawn.
			window2.setBackgroundDrawable(new ColorDrawable(0));
		}
		return dialog;
	}

	public void clearViewCache() {
		viewCache.clear();
	}

	/**
	 * Throws if onCreate has not yet run the injection.
	 */
	public final ChangeFirstNamePresenter getPresenter() {
		ChangeFirstNamePresenter presenter = this.presenter;
		// Throws if the injection in onCreate has not run yet.
		if (presenter != null) return presenter;
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.Companion companion = App.companion;
		// Fills the presenter field; onCreateDialog depends on this having run first.
		companion.getInstance().getViewModelComponent().inject(this);
	}

	public final void setListener(ChangeFirstNameListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding means later presenter updates find no view, and disposing stops text events
		// from reaching the destroyed layout.
		getPresenter().unbindView();
		Disposable disposable = this.disposable;
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		clearViewCache();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * firstName must not be null; it is stored under "first_name" in the arguments.
		 */
		public final ChangeFirstNameDialog create(String firstName) {
			Intrinsics.checkNotNullParameter(firstName, "firstName");
			ChangeFirstNameDialog dialog = new ChangeFirstNameDialog();
			Bundle bundle = new Bundle();
			bundle.putString("first_name", firstName);
			dialog.setArguments(bundle);
			return dialog;
		}

		/**
		 * Same result as create.
		 */
		public final ChangeFirstNameDialog newInstance(String firstName) {
			return create(firstName);
		}
	}
}
