/*
 * Holds one date value, serialized by Gson under the "date" key, with equality based on that
 * value.
 */
package food2;

import com.google.gson.annotations.SerializedName;

public final class FoodRequest {
    @SerializedName("date")
    private final long date;

    public FoodRequest(long date) {
        this.date = date;
    }

    public final long getDate() {
        return this.date;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FoodRequest)) {
            return false;
        }
        // Two requests are equal exactly when their dates match, consistent with hashCode, so they
        // behave correctly as map keys or in sets.
        return this.date == ((FoodRequest) other).date;
    }

    public int hashCode() {
        return Long.hashCode(this.date);
    }

    public String toString() {
        return "FoodRequest(date=" + this.date + ")";
    }
}
