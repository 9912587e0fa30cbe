/*
 * Immutable pair of a row id and a week count, compared and hashed by both fields, so two values
 * with the same id but a different weeksCount are unequal.
 */
package app.menu.entity;

/**
 * The single row of the MenuInfo table: how many weeks the stored menu holds.
 */
public final class MenuInfo {
    private final long id;

    /**
     * Taken as given; no check rejects zero or a negative count.
     */
    private final int weeksCount;

    public MenuInfo(long id, int weeksCount) {
        this.id = id;
        this.weeksCount = weeksCount;
    }

    public final long getId() {
        return this.id;
    }

    public final int getWeeksCount() {
        return this.weeksCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuInfo)) return false;
        final MenuInfo that = (MenuInfo)other;
        if ((this.id != that.id)) return false;
        if ((this.weeksCount != that.weeksCount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 1 and weeksCount 4 give 31 * 1 + 4 = 35.
        int $result = Long.hashCode(this.id);
        $result = 31 * $result + this.weeksCount;
        return $result;
    }

    @Override
    public String toString() {
        return "MenuInfo(id="+this.id+", weeksCount="+this.weeksCount+")";
    }

}
