/*
 * Converts between a weight in kilograms and the two picker columns, whole units and tenths, in
 * kilograms or pounds according to the metric preference. loadWeight sets the range and splits the
 * stored weight for display; onPickerChanged joins the columns, converts pounds back to kilograms
 * and reports to the view. Both only update the model while no view is bound.
 */
package app.weight.picker;

import app.base.BasePresenter;
import app.common.UnitConverter;
import app.log.LogFacade;
import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class WeightPickerPresenter extends BasePresenter<WeightPickerView> {
    private final AppPreferences preference;
    private final WeightModel weightModel;

    public WeightPickerPresenter(AppPreferences preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        this.preference = preference;
        // Mask 1 makes the starting weight 90.0, not 0.0.
        this.weightModel = new WeightModel(0.0d, 1, null);
    }

    private final double toWeight(int main, int decimal) {
        // decimal / 10.0f is float math: 3 gives 0.3f, about 0.3000000119 once widened, so 72 and
        // 3 give about 72.3000000119.
        return main + (decimal / 10.0f);
    }

    private final int getDecimalPart(double weight) {
        // Tenths digit of a weight already rounded to tenths: 72.5 leaves 0.5, times 10, rounded
        // to 5.
        return MathKt.roundToInt((weight - ((int) weight)) * 10);
    }

    public final void onPickerChanged(int main, int decimal) {
        double weight = toWeight(main, decimal);
        // In pounds mode the picked value is converted, so the model and view always receive
        // kilograms.
        if (!this.preference.isMetricSystem()) {
            weight = UnitConverter.instance.poundsToKg(weight);
        }
        this.weightModel.setWeight(weight);
        if (getView() != null) {
            WeightPickerView view = getView();
            Intrinsics.checkNotNull(view);
            view.notifyWeightSelected(this.weightModel.getWeight(), !this.preference.isMetricSystem());
        }
    }

    public final void loadWeight(double weight) {
        this.weightModel.setWeight(weight);
        if (!this.preference.isMetricSystem() && getView() != null) {
            WeightPickerView view = getView();
            Intrinsics.checkNotNull(view);
            view.showPoundsRange(88, 440);
        } else if (getView() != null) {
            WeightPickerView view2 = getView();
            Intrinsics.checkNotNull(view2);
            view2.showKilogramsRange(40, 200);
        }
        if (getView() != null) {
            LogFacade.broadcaster.log("Weight model passed: %s", Double.valueOf(this.weightModel.getWeight()));
            // Rounded to tenths first, so 72.96 shows as 73 and 0; the cast then truncates toward zero.
            double shownWeight = MathKt.roundToInt((!this.preference.isMetricSystem() ? UnitConverter.instance.kgToPounds(this.weightModel.getWeight()) : this.weightModel.getWeight()) * 10) / 10.0d;
            int mainPart = (int) shownWeight;
            int decimalPart = getDecimalPart(shownWeight);
            WeightPickerView view3 = getView();
            Intrinsics.checkNotNull(view3);
            view3.setPickerValues(mainPart, decimalPart);
        }
    }
}
