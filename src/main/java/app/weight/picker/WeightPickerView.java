/*
 * Callbacks WeightPickerPresenter makes to set picker ranges and values and report the chosen
 * weight.
 */
package app.weight.picker;

public interface WeightPickerView {

    void notifyWeightSelected(double weightInKg, boolean isImperialUnit);

    void setPickerValues(int main, int decimal);

    void showKilogramsRange(int min, int max);

    void showPoundsRange(int min, int max);
}
