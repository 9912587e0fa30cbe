/*
 * Lets the user pick a weight entry's date with year, month and day NumberPickers limited to 2018
 * through today, then hands the chosen time to the host. onViewCreated binds the injected
 * presenter, wires the confirm button and sets the pickers from the host's entry date or from
 * today. Year and month changes narrow the month and day ranges. Confirm sends day, month and year
 * to WeightDatePresenter.setDate, whose onDateSelected callback forwards the milliseconds to the
 * host's setEntryDate. Views come through findChildViewById, whose cache is cleared when the view
 * is destroyed.
 */
package app.weight.date;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.common.DateUtils;
import app.fragment.BaseFragment;
import app.profile.weight.WeightEntryModelContract;
import app.resources.ViewIds;

public class WeightDateFragment extends BaseFragment implements WeightDateView {

	public static final Companion companion = new Companion();

	/**
	 * Month names of the default locale, indexed 0 to 11 like Calendar.MONTH, so each picker value
	 * maps to its name.
	 */
	private final String[] monthNames = new DateFormatSymbols().getMonths();

	/**
	 * Static, so "today" for every range limit is the date when the class was first initialised,
	 * not when each fragment is created.
	 */
	private static final Calendar calendar = Calendar.getInstance();
	private static final int currentYear = calendar.get(Calendar.YEAR);
	private static final int currentMonth = calendar.get(Calendar.MONTH);
	private static final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

	public WeightDatePresenter presenter;
	private WeightEntryModelContract listener;
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	public WeightDatePresenter getPresenter() {
		return presenter;
	}

	@Override
	protected void initViews() {
		App.companion.getInstance().getViewModelComponent().inject(this);
	}

	@Override
	protected BasePresenter<?> createPresenter() {
		return getPresenter();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// Only a host implementing the contract supplies and receives dates; otherwise listener
		// stays null and both directions are skipped.
		if (context instanceof WeightEntryModelContract) {
			listener = (WeightEntryModelContract) context;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViews();
	}

	@Override
	public void onDetach() {
		// Cleared in onDetach so the host is not held after detaching.
		listener = null;
		super.onDetach();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_weight_history_edit_date, container, false);
	}

	/**
	 * Years run from 2018 to the current year. On a change, the month range is recomputed and the
	 * day range uses the month picker's current value.
	 */
	private void setupYearPicker(final NumberPicker np) {
		np.setMinValue(2018);
		np.setMaxValue(calendar.get(Calendar.YEAR));
		np.setWrapSelectorWheel(false);
		np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		np.setOnValueChangedListener((picker, oldValue, newValue) -> {
			updateMonthRange(newValue);
			updateDayRange(newValue, ((NumberPicker) findChildViewById(ViewIds.npMonth)).getValue());
		});
	}

	/**
	 * Before the current year all twelve months (0 to 11) are allowed; in the current year the
	 * maximum is the current month, e.g. 3 in April allows January to April. NumberPicker moves a
	 * value above a new maximum down to it. The month listener is registered again so later month
	 * changes use this year.
	 */
	private void updateMonthRange(final int newYear) {
		final NumberPicker np = (NumberPicker) findChildViewById(ViewIds.npMonth);
		np.setMaxValue(newYear < currentYear ? 11 : currentMonth);
		np.setMinValue(0);
		np.setOnValueChangedListener((picker, oldValue, newValue) -> updateDayRange(newYear, newValue));
	}

	/**
	 * In the current year and month the last day is today, e.g. 1 to 15 on the 15th; otherwise it
	 * is whatever DateUtils.getDaysInMonth returns for that zero-based month and year.
	 */
	private void updateDayRange(final int year, final int month) {
		final NumberPicker np = (NumberPicker) findChildViewById(ViewIds.npDay);
		np.setMinValue(1);
		np.setMaxValue(year == currentYear && month == currentMonth
				? currentDay
				: DateUtils.instance.getDaysInMonth(month, year));
	}

	@Override
	public void onViewCreated(final View v, final Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Bound before the confirm button can be pressed, so the presenter has a view to report
		// the date to.
		getPresenter().bindView(this);

		setupConfirmButton();
		initPickers();
	}

	/**
	 * Arguments go in day, month, year order with the month zero-based, matching
	 * WeightDatePresenter.setDate.
	 */
	private void setupConfirmButton() {
		((Button) findChildViewById(ViewIds.btnConfirm)).setOnClickListener(v -> getPresenter().setDate(
				((NumberPicker) findChildViewById(ViewIds.npDay)).getValue(),
				((NumberPicker) findChildViewById(ViewIds.npMonth)).getValue(),
				((NumberPicker) findChildViewById(ViewIds.npYear)).getValue())
		);
	}

	private void initPickers() {
		int year = currentYear;
		int month = currentMonth;
		int day = currentDay;

		// The host's date replaces today only when it is non-null and non-zero; zero counts as no
		// date.
		if (listener != null) {
			final Number entryDate = listener.getEntryDate();
			if (entryDate != null) {
				final long timeMillis = entryDate.longValue();
				if (timeMillis != 0) {
					final Calendar instance = Calendar.getInstance();
					instance.setTimeInMillis(timeMillis);
					year = instance.get(Calendar.YEAR);
					month = instance.get(Calendar.MONTH);
					day = instance.get(Calendar.DAY_OF_MONTH);
				}
			}
		}

		// NumberPicker.setValue does not fire the change listeners, so each range is set
		// explicitly in year, month, day order, each before its value, so every value is set
		// within a range that fits it.
		setupYearPicker((NumberPicker) findChildViewById(ViewIds.npYear));
		((NumberPicker) findChildViewById(ViewIds.npYear)).setValue(year);
		((NumberPicker) findChildViewById(ViewIds.npYear)).setWrapSelectorWheel(false);
		((NumberPicker) findChildViewById(ViewIds.npYear)).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		updateMonthRange(year);
		((NumberPicker) findChildViewById(ViewIds.npMonth)).setValue(month);
		((NumberPicker) findChildViewById(ViewIds.npMonth)).setWrapSelectorWheel(false);
		((NumberPicker) findChildViewById(ViewIds.npMonth)).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		((NumberPicker) findChildViewById(ViewIds.npMonth)).setDisplayedValues(monthNames);

		updateDayRange(year, month);
		((NumberPicker) findChildViewById(ViewIds.npDay)).setValue(day);
		((NumberPicker) findChildViewById(ViewIds.npDay)).setWrapSelectorWheel(false);
		((NumberPicker) findChildViewById(ViewIds.npDay)).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	@Override
	public void onDateSelected(final long date) {
		// Without a host listener the chosen date is dropped.
		if (listener != null) {
			listener.setEntryDate(date);
		}
	}

	// Looks the view up in the fragment's root once and caches it.
	public View findChildViewById(final int id) {
		// Only views that are found get cached; with no root view or no match, null is returned
		// and the next call looks again.
		View view = viewCache.get(id);
		if (view == null) {
			final View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			if (view == null) {
				return null;
			}
			viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void clearViews() {
		// Runs from onDestroyView so a recreated view is never served stale cached views.
		viewCache.clear();
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Takes no arguments; the starting date comes from the host through
		 * WeightEntryModelContract.
		 */
		public WeightDateFragment newInstance() {
			return new WeightDateFragment();
		}
	}

	public WeightDateFragment() {
	}
}
