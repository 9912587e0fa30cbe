/*
 * Turns the picker's day, zero-based month and year into epoch milliseconds with the injected
 * Calendar and reports them to the bound view, if one is bound.
 */
package app.weight.date;

import java.util.Calendar;

import app.base.BasePresenter;

public class WeightDatePresenter extends BasePresenter<WeightDateView> {

	private final Calendar calendar;

	public WeightDatePresenter(final Calendar calendar) {
		this.calendar = calendar;
	}

	public void setDate(final int day, final int month, final int year) {
		// Only year, month and day change; the time of day stays as the Calendar already held it,
		// so repeated calls keep the same time.
		calendar.set(year, month, day);
		final long newDate = calendar.getTimeInMillis();
		final WeightDateView view = getView();
		if (view != null) {
			view.onDateSelected(newDate);
		}
	}
}
