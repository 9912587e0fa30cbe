/*
 * Dialog with three NumberPickers for hour, minute and a day-format choice, whose entries come
 * from string-array resources. Factory.newInstance stores the initial strings in the arguments.
 * onAttach takes the host Context as the listener, onCreate loads the three arrays, and
 * onCreateDialog inflates the layout, sets up the pickers and selects the stored strings.
 * Submitting maps each picker index back to its string and hands the three strings to the
 * listener. The binding is released in onDestroyView.
 */
package scheduling;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import app.databinding.PickerDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Must be built through Factory.newInstance, because restoreSelection calls requireArguments and
 * fails without arguments.
 */
public final class TimeSelectorDialogFragment extends DialogFragment {
	public static final Factory Factory;
	private PickerDialogBinding binding;
	/**
	 * The attached Context, cast to the listener in onAttach; the host activity must implement
	 * OnTimeSelectedListener or onAttach throws a ClassCastException.
	 */
	private OnTimeSelectedListener listener;
	/**
	 * Filled in onCreate; any read before that throws UninitializedPropertyAccessException with
	 * the property name.
	 */
	private String[] hoursArray;
	private String[] minutesArray;
	private String[] dayFormatsArray;
	/**
	 * Emptied by clearViews in onDestroyView; the code here never adds to it.
	 */
	public Map<Integer, View> viewCache;

	public TimeSelectorDialogFragment() {
		super();
		this.viewCache = new LinkedHashMap<>();
	}

	@Override
	public Dialog onCreateDialog(final Bundle bundle) {
		// Inflated with a null parent, because AlertDialog.setView attaches the root itself.
		this.binding = (PickerDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_time_selector, null, false);
		final Dialog create = ((AlertDialog.Builder) new AlertDialog.Builder((Context) this.requireActivity()).setView(this.binding.getRoot())).create();
		Intrinsics.checkNotNullExpressionValue(create, "Builder(requireActivity(\u2026ot)\n            .create()");
		final PickerDialogBinding binding = this.binding;
		// The click listener is the only path to confirmSelection, so the selection is delivered
		// only through the submit button.
		if (binding != null && binding.submitButton != null) {
			binding.submitButton.setOnClickListener(view -> confirmSelection());
		}
		final PickerDialogBinding binding3 = this.binding;
		// Each picker's value is an index into its array: 0 to length - 1. For example, a 12-entry
		// hours array gives values 0 to 11, so picker value 3 shows the fourth string.
		if (binding3 != null) {
			((NumberPicker)binding3.hoursPicker).setMinValue(0);
		}
		final PickerDialogBinding binding4 = this.binding;
		if (binding4 != null) {
			final NumberPicker hoursPicker = binding4.hoursPicker;
			final String[] hoursArray = this.hoursArray;
			String[] array;
			if (hoursArray == null) {
				Intrinsics.throwUninitializedPropertyAccessException("hours");
				array = null;
			} else {
				array = hoursArray;
			}
			// The max is set before the displayed values, so the range already matches the array's
			// length when the labels are assigned.
			hoursPicker.setMaxValue(array.length - 1);
		}
		final PickerDialogBinding binding5 = this.binding;
		if (binding5 != null) {
			final NumberPicker hoursPicker2 = binding5.hoursPicker;
			final String[] hoursArray2 = this.hoursArray;
			String[] array2;
			if (hoursArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("hours");
				array2 = null;
			} else {
				array2 = hoursArray2;
			}
			hoursPicker2.setDisplayedValues(array2);
		}
		final PickerDialogBinding binding6 = this.binding;
		// Stops the wheel from wrapping, so scrolling past the last hour does not jump back to the
		// first.
		if (binding6 != null) {
			((NumberPicker)binding6.hoursPicker).setWrapSelectorWheel(false);
		}
		final PickerDialogBinding binding7 = this.binding;
		// Blocks focus on the picker's inner text field, so no keyboard opens and values can be
		// chosen only by scrolling.
		if (binding7 != null) {
			((NumberPicker)binding7.hoursPicker).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		final PickerDialogBinding binding8 = this.binding;
		if (binding8 != null) {
			((NumberPicker)binding8.minutesPicker).setMinValue(0);
		}
		final PickerDialogBinding binding9 = this.binding;
		if (binding9 != null) {
			final NumberPicker minutesPicker = binding9.minutesPicker;
			final String[] minutesArray = this.minutesArray;
			String[] array3;
			if (minutesArray == null) {
				Intrinsics.throwUninitializedPropertyAccessException("minutes");
				array3 = null;
			} else {
				array3 = minutesArray;
			}
			minutesPicker.setMaxValue(array3.length - 1);
		}
		final PickerDialogBinding binding10 = this.binding;
		if (binding10 != null) {
			final NumberPicker minutesPicker2 = binding10.minutesPicker;
			final String[] minutesArray2 = this.minutesArray;
			String[] array4;
			if (minutesArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("minutes");
				array4 = null;
			} else {
				array4 = minutesArray2;
			}
			minutesPicker2.setDisplayedValues(array4);
		}
		final PickerDialogBinding binding11 = this.binding;
		if (binding11 != null) {
			((NumberPicker)binding11.minutesPicker).setWrapSelectorWheel(false);
		}
		final PickerDialogBinding binding12 = this.binding;
		if (binding12 != null) {
			((NumberPicker)binding12.minutesPicker).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		final PickerDialogBinding binding13 = this.binding;
		if (binding13 != null) {
			((NumberPicker)binding13.dayFormatsPicker).setMinValue(0);
		}
		final PickerDialogBinding binding14 = this.binding;
		if (binding14 != null) {
			final NumberPicker dayFormatsPicker = binding14.dayFormatsPicker;
			final String[] dayFormatsArray = this.dayFormatsArray;
			String[] array5;
			if (dayFormatsArray == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dayFormats");
				array5 = null;
			} else {
				array5 = dayFormatsArray;
			}
			dayFormatsPicker.setMaxValue(array5.length - 1);
		}
		final PickerDialogBinding binding15 = this.binding;
		if (binding15 != null) {
			final NumberPicker dayFormatsPicker2 = binding15.dayFormatsPicker;
			final String[] dayFormatsArray2 = this.dayFormatsArray;
			String[] array6;
			if (dayFormatsArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dayFormats");
				array6 = null;
			} else {
				array6 = dayFormatsArray2;
			}
			dayFormatsPicker2.setDisplayedValues(array6);
		}
		final PickerDialogBinding binding16 = this.binding;
		if (binding16 != null) {
			((NumberPicker)binding16.dayFormatsPicker).setWrapSelectorWheel(false);
		}
		final PickerDialogBinding binding17 = this.binding;
		if (binding17 != null) {
			((NumberPicker)binding17.dayFormatsPicker).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		// Must run after the ranges are set, because setValue clamps any index outside the current
		// min/max.
		this.restoreSelection();
		final Window window = create.getWindow();
		Intrinsics.checkNotNull(window);
		// A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
		// shows.
		window.setBackgroundDrawable(new ColorDrawable(0));
		return create;
	}

	@Override
	public void onAttach(final Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Captured here, before onCreateDialog, so the submit button already has a listener to
		// call.
		this.listener = (OnTimeSelectedListener) context;
	}

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// Injection runs before any resource loading, on every creation, including recreation
		// after a configuration change.
		App.companion.getInstance().getViewModelComponent().inject(this);
		// The three arrays are read on each onCreate, so they follow the current locale and
		// configuration.
		final String[] stringArray = this.requireActivity().getResources().getStringArray(R.array.time_picker_hours);
		Intrinsics.checkNotNullExpressionValue(stringArray, "requireActivity().resour\u2026.array.time_picker_hours)");
		this.hoursArray = stringArray;
		final String[] stringArray2 = this.requireActivity().getResources().getStringArray(R.array.time_picker_minutes);
		Intrinsics.checkNotNullExpressionValue(stringArray2, "requireActivity().resour\u2026rray.time_picker_minutes)");
		this.minutesArray = stringArray2;
		final String[] stringArray3 = this.requireActivity().getResources().getStringArray(R.array.time_picker_pm_am);
		Intrinsics.checkNotNullExpressionValue(stringArray3, "requireActivity().resour\u2026.array.time_picker_pm_am)");
		this.dayFormatsArray = stringArray3;
	}

	@Override
	public void onDestroyView() {
		// Cleared before super.onDestroyView so that nothing touches the old layout afterwards;
		// confirmSelection and restoreSelection would throw on a null binding.
		this.binding = null;
		super.onDestroyView();
		this.clearViews();
	}

	public void clearViews() {
		this.viewCache.clear();
	}

	private void confirmSelection() {
		// With no listener, the click does nothing and the dialog stays open.
		if (this.listener != null) {
			final OnTimeSelectedListener listener = this.listener;
			Intrinsics.checkNotNull(listener);
			final String[] hoursArray = this.hoursArray;
			String[] array;
			if (hoursArray == null) {
				Intrinsics.throwUninitializedPropertyAccessException("hours");
				array = null;
			} else {
				array = hoursArray;
			}
			final PickerDialogBinding binding = this.binding;
			Intrinsics.checkNotNull(binding);
			// Sends the displayed string, not the index; for example, index 0 of the hours array
			// sends that array's first entry.
			final String s = array[binding.hoursPicker.getValue()];
			final String[] minutesArray = this.minutesArray;
			String[] array2;
			if (minutesArray == null) {
				Intrinsics.throwUninitializedPropertyAccessException("minutes");
				array2 = null;
			} else {
				array2 = minutesArray;
			}
			final PickerDialogBinding binding2 = this.binding;
			Intrinsics.checkNotNull(binding2);
			final String s2 = array2[binding2.minutesPicker.getValue()];
			final String[] dayFormatsArray = this.dayFormatsArray;
			String[] array3;
			if (dayFormatsArray == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dayFormats");
				array3 = null;
			} else {
				array3 = dayFormatsArray;
			}
			final PickerDialogBinding binding3 = this.binding;
			Intrinsics.checkNotNull(binding3);
			// The third argument is the selected entry of the time_picker_pm_am array.
			listener.onTimeSelected(s, s2, array3[binding3.dayFormatsPicker.getValue()]);
			// Dismissed only after the listener returns, so the listener can still use the
			// fragment's state.
			this.dismiss();
		}
	}

	private void restoreSelection() {
		// A missing key gives null, which matches no entry, so that picker keeps its initial value
		// of 0.
		final String string = this.requireArguments().getString("hours");
		final String[] hoursArray = this.hoursArray;
		String[] array;
		if (hoursArray == null) {
			Intrinsics.throwUninitializedPropertyAccessException("hours");
			array = null;
		} else {
			array = hoursArray;
		}
		// Every index is checked with no early exit; if a string appears twice, the picker ends on
		// the last matching index.
		for (int length = array.length, i = 0; i < length; ++i) {
			final String[] hoursArray2 = this.hoursArray;
			String[] array2;
			if (hoursArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("hours");
				array2 = null;
			} else {
				array2 = hoursArray2;
			}
			if (Intrinsics.areEqual(array2[i], string)) {
				final PickerDialogBinding binding = this.binding;
				Intrinsics.checkNotNull(binding);
				binding.hoursPicker.setValue(i);
			}
		}
		// Same matching as for hours, run against the minutes array.
		final String string2 = this.requireArguments().getString("minutes");
		final String[] minutesArray = this.minutesArray;
		String[] array3;
		if (minutesArray == null) {
			Intrinsics.throwUninitializedPropertyAccessException("minutes");
			array3 = null;
		} else {
			array3 = minutesArray;
		}
		for (int length2 = array3.length, j = 0; j < length2; ++j) {
			final String[] minutesArray2 = this.minutesArray;
			String[] array4;
			if (minutesArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("minutes");
				array4 = null;
			} else {
				array4 = minutesArray2;
			}
			if (Intrinsics.areEqual(array4[j], string2)) {
				final PickerDialogBinding binding2 = this.binding;
				Intrinsics.checkNotNull(binding2);
				binding2.minutesPicker.setValue(j);
			}
		}
		// Keyed "day_format", the name newInstance uses for its amPm parameter.
		final String string3 = this.requireArguments().getString("day_format");
		final String[] dayFormatsArray = this.dayFormatsArray;
		String[] array5;
		if (dayFormatsArray == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dayFormats");
			array5 = null;
		} else {
			array5 = dayFormatsArray;
		}
		for (int length3 = array5.length, k = 0; k < length3; ++k) {
			final String[] dayFormatsArray2 = this.dayFormatsArray;
			String[] array6;
			if (dayFormatsArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dayFormats");
				array6 = null;
			} else {
				array6 = dayFormatsArray2;
			}
			if (Intrinsics.areEqual(array6[k], string3)) {
				final PickerDialogBinding binding3 = this.binding;
				Intrinsics.checkNotNull(binding3);
				binding3.dayFormatsPicker.setValue(k);
			}
		}
	}

	static {
		// Single shared Factory, so callers write
		// TimeSelectorDialogFragment.Factory.newInstance(...).
		Factory = new Factory(null);
	}

	public static final class Factory {
		private Factory() {
			super();
		}

		/**
		 * The marker argument is ignored; it only exposes the private constructor to the static
		 * initializer.
		 */
		public Factory(final DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * The strings must exactly equal entries of the resource arrays to be preselected; a
		 * string not in its array is accepted, but that picker then starts at index 0.
		 */
		public final TimeSelectorDialogFragment newInstance(final String hours, final String minutes, final String amPm) {
			Intrinsics.checkNotNullParameter(hours, "hours");
			Intrinsics.checkNotNullParameter(minutes, "minutes");
			Intrinsics.checkNotNullParameter(amPm, "amPm");
			final TimeSelectorDialogFragment timeSelectorDialogFragment = new TimeSelectorDialogFragment();
			final Bundle bundle = new Bundle();
			bundle.putString("hours", hours);
			bundle.putString("minutes", minutes);
			bundle.putString("day_format", amPm);
			// Passing state through arguments lets it survive recreation of the fragment, which a
			// constructor parameter would not.
			timeSelectorDialogFragment.setArguments(bundle);
			return timeSelectorDialogFragment;
		}
	}

	/**
	 * Receives hour, minute and day-format strings exactly as they appear in the resource arrays.
	 */
	public interface OnTimeSelectedListener {
		void onTimeSelected(String p0, String p1, String p2);
	}
}
