/*
 * Holds one mutable, non-null MainTab as the screen's selected tab, defaulting to
 * MainTab.TAB_PROGRAMS when built with no arguments. Equality, hashing and toString all derive
 * from that single field.
 */
package app.main.presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenViewModel {
   private MainTab selectedTab;

   public MainScreenViewModel() {
      // Passing mask 1 makes the three-argument constructor ignore the null tab and substitute
      // TAB_PROGRAMS.
      this(null, 1, null);
   }

   public MainScreenViewModel(MainTab selectedTab) {
      Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
      this.selectedTab = selectedTab;
   }

   // Default-argument constructor: bit 1 of the mask selects the programs tab.
   public MainScreenViewModel(MainTab selectedTab, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? MainTab.TAB_PROGRAMS : selectedTab);
   }

   public final MainTab getSelectedTab() {
      return this.selectedTab;
   }

   /**
    * The null check keeps selectedTab non-null, so hashCode can call selectedTab.hashCode without
    * a null guard.
    */
   public final void setSelectedTab(MainTab selectedTab) {
      Intrinsics.checkNotNullParameter(selectedTab, "<set-?>");
      this.selectedTab = selectedTab;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MainScreenViewModel)) {
         return false;
      } else {
         MainScreenViewModel otherModel = (MainScreenViewModel)other;
         // Compares the two selectedTab references with ==.
         return this.selectedTab == otherModel.selectedTab;
      }
   }

   @Override
   public int hashCode() {
      return this.selectedTab.hashCode();
   }

   @Override
   public String toString() {
      return "MainScreenViewModel(selectedTab=" + this.selectedTab + ")";
   }
}
