/*
 * Immutable holder for four optional measurements and a menu type, any of which may be null.
 * Equality, hashing and the text form all cover the five fields in declaration order. Two
 * instances with the same values, including matching nulls, compare equal and hash alike.
 */
package app.userdata2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyParams {
    /**
     * Every field is nullable, and no constructor or getter puts a default in place of null.
     */
    private final Double currentWeight;
    private final Double initialWeight;
    private final Double targetWeight;
    private final Double height;
    private final Integer menuType;

    public BodyParams() {
        // 0x1F is 31, which sets all five low mask bits, so every field starts as null whatever
        // arguments are passed.
        this(null, null, null, null, null, 0x1F, null);
    }

    public BodyParams(Double currentWeight, Double initialWeight, Double targetWeight, Double height, Integer menuType) {
        this.currentWeight = currentWeight;
        this.initialWeight = initialWeight;
        this.targetWeight = targetWeight;
        this.height = height;
        this.menuType = menuType;
    }

    // Bits set in mask replace the matching argument with null
    public BodyParams(Double currentWeight, Double initialWeight, Double targetWeight, Double height, Integer menuType, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order. For example, mask 5 (bits 1 and 4) nulls currentWeight
        // and targetWeight and keeps the other three arguments. The marker argument is never read.
        this(((mask & 1) != 0 ? null : currentWeight), ((mask & 2) != 0 ? null : initialWeight), ((mask & 4) != 0 ? null : targetWeight), ((mask & 8) != 0 ? null : height), ((mask & 16) != 0 ? null : menuType));
    }

    public final Double getCurrentWeight() {
        return this.currentWeight;
    }

    public final Double getHeight() {
        return this.height;
    }

    public final Double getInitialWeight() {
        return this.initialWeight;
    }

    public final Integer getMenuType() {
        return this.menuType;
    }

    public final Double getTargetWeight() {
        return this.targetWeight;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BodyParams)) {
            return false;
        }
        // Fields are compared with null-aware equality in declaration order, and the first
        // mismatch gives false.
        return Intrinsics.areEqual(this.currentWeight, ((BodyParams)other).currentWeight) ? Intrinsics.areEqual(this.initialWeight, ((BodyParams)other).initialWeight) && Intrinsics.areEqual(this.targetWeight, ((BodyParams)other).targetWeight) && Intrinsics.areEqual(this.height, ((BodyParams)other).height) && Intrinsics.areEqual(this.menuType, ((BodyParams)other).menuType) : false;
    }

    @Override
    public int hashCode() {
        Double currentWeight = this.currentWeight;
        // Each step adds a field's hash (0 for null) and multiplies by 31. The last field is added
        // with no final multiply, so an all-null instance hashes to 0.
        int result = (currentWeight == null ? 0 : currentWeight.hashCode()) * 0x1F;
        Double initialWeight = this.initialWeight;
        result = (result + (initialWeight == null ? 0 : initialWeight.hashCode())) * 0x1F;
        Double targetWeight = this.targetWeight;
        result = (result + (targetWeight == null ? 0 : targetWeight.hashCode())) * 0x1F;
        result = (result + (this.height == null ? 0 : this.height.hashCode())) * 0x1F;
        Integer menuType = this.menuType;
        return menuType == null ? result : result + menuType.hashCode();
    }

    @Override
    public String toString() {
        // A null field prints as the text null.
        return "BodyParams(currentWeight=" + this.currentWeight + ", initialWeight=" + this.initialWeight + ", targetWeight=" + this.targetWeight + ", height=" + this.height + ", menuType=" + this.menuType + ')';
    }
}
