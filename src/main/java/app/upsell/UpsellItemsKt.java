package app.upsell;

import java.util.List;

import wm.Intrinsics;

public final class UpsellItemsKt {
   // Marks the item with the given id as selected and all others as not selected.
   public static final List<UpsellItem> selectById(List<UpsellItem> items, String id) {
      Intrinsics.g(items, "<this>");
      Intrinsics.g(id, "id");

      // Changes the items in place and returns the same list. If no id matches, every item ends up
      // unselected.
      for (UpsellItem item : items) {
         item.setSelected(Intrinsics.b(id, item.getId()));
      }

      return items;
   }
}
