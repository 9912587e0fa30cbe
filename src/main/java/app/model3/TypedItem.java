/*
 * Pairs a value of any type with an ItemType tag and prints both on two lines.
 */
package app.model3;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TypedItem<T> {

    private final ItemType itemType;
    private final T value;

    public final T getValue() {
        return this.value;
    }

    public final ItemType getItemType() {
        return this.itemType;
    }

    /**
     * The tag is required, but the value may be null.
     */
    public TypedItem(T t, ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        this.value = t;
        this.itemType = itemType;
    }

    /**
     * The text puts the type and the value on separate, indented lines before StringsKt.trimIndent is applied.
     */
    @Override
    public String toString() {
        String sb = "\n" +
                "            " + itemType + "\n" +
                "            " + value + "\n" +
                "            ";
        // trimIndent drops the blank first and last lines and the shared indent, so tag TIME with
        // value 5 prints as TIME, a line break, then 5.
        return StringsKt.trimIndent(sb);
    }

    public enum ItemType {
        EXERCISE,
        DREAM_BODY,
        TIME,
        MENU_LIST_ITEM
    }
}
