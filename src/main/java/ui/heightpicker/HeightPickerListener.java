package ui.heightpicker;

/**
 * Told when the height picker closes. Callers override onConfirm or onHeightChosen, the same
 * event under two names: the dialog calls onHeightChosen, which passes on to onConfirm.
 */
public interface HeightPickerListener {
   void onCancel();

   default void onConfirm(double height, boolean isMetric) {
   }

   default void onHeightChosen(double height, boolean isMetric) {
      this.onConfirm(height, isMetric);
   }
}
