/*
 * Callback through which WeightDatePresenter delivers a chosen date as epoch milliseconds.
 */
package app.weight.date;

public interface WeightDateView {
	void onDateSelected(long date);
}
