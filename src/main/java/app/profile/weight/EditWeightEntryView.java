/*
 * Callbacks EditWeightEntryPresenter uses to show values, reset, or report a save.
 */
package app.profile.weight;

public interface EditWeightEntryView {
    void onEntryReset();

    void showEntry(String date, double weight, int screenType);

    void onWeightSaved();

    void showWeightValues(double weight, int screenType);
}
