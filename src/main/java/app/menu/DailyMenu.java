/*
 * Bundles a DayModel, an int day and a list of Dish values into an Android Parcelable, so the
 * whole set can cross a Parcel as one object. writeToParcel emits the DayModel, the day, the dish
 * count and then each dish. DailyMenuCreator.createFromParcel reads the same items in the same
 * order and hands each nested object to its own CREATOR, so the two methods must change together.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import food.DayModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyMenu implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<DailyMenu> CREATOR = new DailyMenuCreator();

    private final DayModel dayModel;

    private final int day;

    private final List<Dish> dishes;

    public static final class DailyMenuCreator implements Parcelable.Creator<DailyMenu> {
        @Override
        public final DailyMenu createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            DayModel dayModel = DayModel.CREATOR.createFromParcel(parcel);
            int day = parcel.readInt();
            int dishCount = parcel.readInt();
            // A count of zero yields an empty list; a negative count makes the ArrayList
            // constructor throw IllegalArgumentException before any dish is read.
            ArrayList<Dish> dishes = new ArrayList<Dish>(dishCount);
            int index = 0;
            while (index != dishCount) {
                index++;
                dishes.add(Dish.CREATOR.createFromParcel(parcel));
            }
            return new DailyMenu(dayModel, day, dishes);
        }

        @Override
        public final DailyMenu[] newArray(int size) {
            return new DailyMenu[size];
        }
    }

    public DailyMenu(DayModel dayModel, int day, List<Dish> dishes) {
        Intrinsics.checkNotNullParameter(dayModel, "dayModel");
        Intrinsics.checkNotNullParameter(dishes, "dishes");
        this.dayModel = dayModel;
        this.day = day;
        this.dishes = dishes;
    }

    public final DayModel getDayModel() {
        return this.dayModel;
    }

    public final List<Dish> getDishes() {
        return this.dishes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyMenu)) {
            return false;
        }
        DailyMenu otherMenu = (DailyMenu) other;
        if (!Intrinsics.areEqual(this.dayModel, otherMenu.dayModel) ) {
            return false;
        }
        if (this.day != otherMenu.day) {
            return false;
        }
        boolean equalDishes = Intrinsics.areEqual(this.dishes, otherMenu.dishes);
        return equalDishes;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the same three fields that equals compares, so
        // equal menus get equal hashes.
        int result = this.dayModel.hashCode();
        return (((result * 31) + this.day) * 31) + this.dishes.hashCode();
    }

    @Override
    public String toString() {
        return "DailyMenuVm(dayModel=" + this.dayModel + ", day=" + this.day + ", dishes=" + this.dishes + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.dayModel.writeToParcel(out, flags);
        out.writeInt(this.day);
        List<Dish> list = this.dishes;
        // This size is the dishCount that createFromParcel reads to know how many Dish records
        // follow.
        out.writeInt(list.size());
        Iterator<Dish> it = list.iterator();
        while (it.hasNext()) {
            Dish model = it.next();
            model.writeToParcel(out, flags);
        }
    }
}
