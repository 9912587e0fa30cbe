/*
 * A mutable holder for the readings TimerControllerImpl hands out: a time in millis and three
 * formatted strings. A bit-mask constructor can replace any subset of arguments with defaults.
 * Setters reject null strings, and equals, hashCode and toString cover all four fields.
 */
package app.timer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimerMetaInfo {
    /**
     * Defaults to -1 when the mask sets bit 1.
     */
    private long time;
    private String duration;
    private String startedAt;
    private String finishedAt;

    /**
     * Mask 15 (binary 1111) applies all four defaults, so the values passed alongside it are
     * ignored.
     */
    public TimerMetaInfo() {
        this(0, null, null, null, 15, null);
    }

    /**
     * A null string throws here, so every field is always non-null.
     */
    public TimerMetaInfo(long time, String duration, String startedAt, String finishedAt) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(startedAt, "startedAt");
        Intrinsics.checkNotNullParameter(finishedAt, "finishedAt");
        this.time = time;
        this.duration = duration;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
    }

    /**
     * Each bit selects a default: 1 sets time to -1, while 2, 4 and 8 set duration, startedAt and
     * finishedAt to "00:00:00". For example, mask 6 keeps time and finishedAt from the arguments
     * and defaults the other two; an unmasked null string still throws.
     */
    public TimerMetaInfo(long time, String duration, String startedAt, String finishedAt, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this((mask & 1) != 0 ? -1L : time, (mask & 2) != 0 ? "00:00:00" : duration, (mask & 4) != 0 ? "00:00:00" : startedAt, (mask & 8) != 0 ? "00:00:00" : finishedAt);
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getFinishedAt() {
        return this.finishedAt;
    }

    public final String getStartedAt() {
        return this.startedAt;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * The name the workout presenter reads the time by.
     */
    public final long getTimeMillis() {
        // Returns the same value as getTime, with no conversion.
        return getTime();
    }

    /**
     * The name "<set-?>" is what the null check reports; the same holds for the other string
     * setters.
     */
    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setFinishedAt(String finishedAt) {
        Intrinsics.checkNotNullParameter(finishedAt, "<set-?>");
        this.finishedAt = finishedAt;
    }

    public final void setStartedAt(String startedAt) {
        Intrinsics.checkNotNullParameter(startedAt, "<set-?>");
        this.startedAt = startedAt;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * Fields are compared in order: time by value, then the three strings with
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof TimerMetaInfo)) {
            return false;
        } else {
            TimerMetaInfo other = (TimerMetaInfo) o;
            if(this.time != other.time) {
                return false;
            } else if(!Intrinsics.areEqual(this.duration, other.duration)) {
                return false;
            } else if(!Intrinsics.areEqual(this.startedAt, other.startedAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.finishedAt, other.finishedAt);
            }
        }
    }

    /**
     * Combines the fields in equals order with the multiplier 31; no field can be null, so this
     * never throws.
     */
    @Override
    public int hashCode() {
        return ((Long.hashCode(this.time) * 31 + this.duration.hashCode()) * 31 + this.startedAt.hashCode()) * 31 + this.finishedAt.hashCode();
    }

    /**
     * Lists all four fields in declaration order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TimerMetaInfo(time=");
        builder.append(this.time);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", startedAt=");
        builder.append(this.startedAt);
        builder.append(", finishedAt=");
        builder.append(this.finishedAt);
        builder.append(')');
        return builder.toString();
    }
}
