/*
 * Screen contract that SchedulingPresenter drives with duration, selected time, errors and
 * closing.
 */
package scheduling;

public interface SchedulingView {
	void showDuration(int p0);

	void showPastTimeError();

	void showSelectedTime(String p0, String p1, int p2);

	void onClose();
}
