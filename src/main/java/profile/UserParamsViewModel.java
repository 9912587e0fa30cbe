/*
 * Immutable value object with the user's height, weight, target weight, menu type id and
 * imperial-mode flag, compared by value over all five fields. Only weight, target weight and the
 * flag have getters. Height and menu type id are read only by equals, hashCode and toString.
 */
package profile;

public final class UserParamsViewModel {
    private final double height;
    private final double weight;
    private final double targetWeight;
    private final int menuTypeId;
    private final boolean imperialMode;

    public UserParamsViewModel(double height, double weight, double targetWeight, int menuTypeId, boolean imperialMode) {
        this.height = height;
        this.weight = weight;
        this.targetWeight = targetWeight;
        this.menuTypeId = menuTypeId;
        this.imperialMode = imperialMode;
    }

    public final boolean isImperialMode() {
        return this.imperialMode;
    }

    public final double getTargetWeight() {
        return this.targetWeight;
    }

    public final double getWeight() {
        return this.weight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserParamsViewModel)) {
            return false;
        } else {
            UserParamsViewModel that = (UserParamsViewModel)other;
            // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from
            // -0.0. This matches Double.hashCode, so equal objects hash alike.
            if (Double.compare(this.height, that.height) != 0) {
                return false;
            } else if (Double.compare(this.weight, that.weight) != 0) {
                return false;
            } else if (Double.compare(this.targetWeight, that.targetWeight) != 0) {
                return false;
            } else if (this.menuTypeId != that.menuTypeId) {
                return false;
            } else {
                return this.imperialMode == that.imperialMode;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.height);
        result = result * 31 + Double.hashCode(this.weight);
        result = result * 31 + Double.hashCode(this.targetWeight);
        // Each field is folded in with multiplier 31. After menuTypeId the sum is multiplied by 31
        // once more, and the flag then adds 1 for imperial mode or 0 otherwise.
        result = (result * 31 + this.menuTypeId) * 31;
        return result + (this.imperialMode ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UserParamsVM(height=" + this.height + ", weight=" + this.weight + ", targetWeight=" + this.targetWeight + ", menuTypeId=" + this.menuTypeId + ", imperialMode=" + this.imperialMode + ")";
    }
}
