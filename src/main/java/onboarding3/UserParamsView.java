/*
 * The contract the presenter drives: show methods render a stored value with a unit flag, picker
 * methods open an editor seeded with a start value, and selectTab sets the unit switch.
 */
package onboarding3;

public interface UserParamsView {
    void showCurrentWeight(double currentWeight, boolean isMetricSystem);

    void showCurrentWeightPicker(double currentWeight);

    void showHeight(double height, boolean isMetricSystem);

    void showHeightPicker(double height);

    void showMenuType(int type);

    void showMenuTypePicker(int type);

    void showTargetWeight(double monthlyPrice, boolean isMetricSystem);

    void showTargetWeightPicker(double targetWeight);

    void selectTab(int index);
}
