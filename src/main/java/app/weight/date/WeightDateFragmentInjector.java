/*
 * Writes the presenter into WeightDateFragment's public field, which createPresenter and
 * onViewCreated read.
 */
package app.weight.date;

public class WeightDateFragmentInjector {
	public static void setPresenter(final WeightDateFragment injectee, final WeightDatePresenter presenter) {
		injectee.presenter = presenter;
	}
}
