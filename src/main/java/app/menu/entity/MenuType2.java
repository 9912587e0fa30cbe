package app.menu.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The menu type embedded in a Dish row, stored in the columns menu_typeid and menu_typedescription.
 * The description may be null, as the column allows.
 */
public final class MenuType2 {
    private final int id;

    private final String description;

    public MenuType2(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuType2)) return false;
        final MenuType2 that = (MenuType2)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int $result = this.id;
        $result = 31 * $result + (this.description == null ? 0 : this.description.hashCode());
        return $result;
    }

    @Override
    public String toString() {
        return "MenuType2(id="+this.id+", description="+this.description+")";
    }

}
