/*
 * Receives the picker dialog's result: a weight in kilograms, or a cancel.
 */
package app.weight.picker;

public interface WeightChosenListener {
    void onCancelled();

    void onWeightChosen(double weight, boolean isImperialUnit);
}
