/*
 * Holds one upsell option: an id, icon and title resource ids, new and old price strings, a
 * discount string, and two flags. Only the selection flag can change after construction, through
 * setSelected. Equality and hashing cover all eight fields, including isSelected, so selecting or
 * deselecting an item changes both results. An item stored in a hash-based collection before such
 * a change is then looked up under a different hash.
 */
package app.upsell;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpsellItem {
   private final String id;
   private final int iconId;
   private final int titleId;
   private final String newPrice;
   private final String oldPrice;
   private final String discountPercent;
   private boolean isSelected;
   private final boolean hasPriceAccent;

   /**
    * The four String parameters are checked with checkNotNullParameter, which throws on null. The
    * int resource ids are stored without any check.
    */
   public UpsellItem(String id, int iconId, int titleId, String newPrice, String oldPrice, String discountPercent, boolean isSelected, boolean hasPriceAccent) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(newPrice, "newPrice");
      Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
      Intrinsics.checkNotNullParameter(discountPercent, "discountPercent");
      this.id = id;
      this.iconId = iconId;
      this.titleId = titleId;
      this.newPrice = newPrice;
      this.oldPrice = oldPrice;
      this.discountPercent = discountPercent;
      this.isSelected = isSelected;
      this.hasPriceAccent = hasPriceAccent;
   }

   // Default-argument constructor: mask bits 64 and 128 reset the two flags to false.
   public UpsellItem(String id, int iconId, int titleId, String newPrice, String oldPrice, String discountPercent, boolean isSelected, boolean hasPriceAccent, int mask, DefaultConstructorMarker marker) {
      // Example: mask 192 (64 | 128) forces both flags to false, and mask 64 alone keeps
      // hasPriceAccent as passed. Bits other than 64 and 128 have no effect here.
      this(id, iconId, titleId, newPrice, oldPrice, discountPercent, (mask & 64) != 0 ? false : isSelected, (mask & 128) != 0 ? false : hasPriceAccent);
   }

   public final String getDiscountPercent() {
      return this.discountPercent;
   }

   public final boolean getHasPriceAccent() {
      return this.hasPriceAccent;
   }

   public final int getIconId() {
      return this.iconId;
   }

   public final String getId() {
      return this.id;
   }

   public final String getNewPrice() {
      return this.newPrice;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpsellItem)) {
         return false;
      } else {
         UpsellItem otherItem = (UpsellItem)other;
         if (!Intrinsics.areEqual(this.id, otherItem.id)) {
            return false;
         } else if (this.iconId != otherItem.iconId) {
            return false;
         } else if (this.titleId != otherItem.titleId) {
            return false;
         } else if (!Intrinsics.areEqual(this.newPrice, otherItem.newPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.oldPrice, otherItem.oldPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.discountPercent, otherItem.discountPercent)) {
            return false;
         } else if (this.isSelected != otherItem.isSelected) {
            return false;
         } else {
            return this.hasPriceAccent == otherItem.hasPriceAccent;
         }
      }
   }

   public final String getOldPrice() {
      return this.oldPrice;
   }

   public final int getTitleId() {
      return this.titleId;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   @Override
   public int hashCode() {
      // The string fields are guaranteed non-null by the constructor, so each hashCode call is
      // safe. Booleans count as 1 or 0.
      int idHash = this.id.hashCode();
      int iconId = this.iconId;
      int titleId = this.titleId;
      int newPriceHash = this.newPrice.hashCode();
      int oldPriceHash = this.oldPrice.hashCode();
      int discountHash = this.discountPercent.hashCode();
      int selectedHash = this.isSelected ? 1 : 0;
      int accentHash = this.hasPriceAccent ? 1 : 0;
      // Each step is previous * 31 + next field, in that field order. Int overflow wraps silently,
      // so large results may be negative.
      return ((((((idHash * 31 + iconId) * 31 + titleId) * 31 + newPriceHash) * 31 + oldPriceHash) * 31 + discountHash) * 31 + selectedHash) * 31 + accentHash;
   }

   /**
    * Changing this flag also changes equals and hashCode results for this item.
    */
   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UpsellItem(id=");
      builder.append(this.id);
      builder.append(", iconId=");
      builder.append(this.iconId);
      builder.append(", titleId=");
      builder.append(this.titleId);
      builder.append(", newPrice=");
      builder.append(this.newPrice);
      builder.append(", oldPrice=");
      builder.append(this.oldPrice);
      builder.append(", discountPercent=");
      builder.append(this.discountPercent);
      builder.append(", isSelected=");
      builder.append(this.isSelected);
      builder.append(", hasPriceAccent=");
      builder.append(this.hasPriceAccent);
      builder.append(')');
      return builder.toString();
   }
}
