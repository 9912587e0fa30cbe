package app.upsell;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpsellItemsKt {
   // Marks the item with the given id as selected and all others as not selected.
   public static final List<UpsellItem> selectById(List<UpsellItem> items, String id) {
      Intrinsics.checkNotNullParameter(items, "<this>");
      Intrinsics.checkNotNullParameter(id, "id");

      // Changes the items in place and returns the same list. If no id matches, every item ends up
      // unselected.
      for (UpsellItem item : items) {
         item.setSelected(Intrinsics.areEqual(id, item.getId()));
      }

      return items;
   }
}
