/*
 * Gives the weight picker dialog its presenter by assigning the public presenter field.
 */
package app.weight.picker;

public final class WeightPickerInjector {
    public static void injectPresenter(WeightPickerDialog weightPickerDialog, WeightPickerPresenter weightPickerPresenter) {
        weightPickerDialog.presenter = weightPickerPresenter;
    }
}
