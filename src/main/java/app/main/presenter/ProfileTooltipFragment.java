package app.main.presenter;

import android.os.Bundle;
import android.view.View;

import app.tooltip.BaseTooltipDialog;
import app.tooltip.TooltipViewModel;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mm.m_2;

import wm.DefaultConstructorMarker;
import wm.Intrinsics;

/**
 * Profile tooltip dialog that supplies two tooltip items. viewCache is emptied after the
 * superclass X3 runs.
 */
public final class ProfileTooltipFragment extends BaseTooltipDialog {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public Map<Integer, View> viewCache;

   public ProfileTooltipFragment() {
      this.viewCache = new LinkedHashMap<>();
   }

   @Override
   public void Q3(Bundle savedInstanceState) {
      super.Q3(savedInstanceState);
      // Injection runs after super.Q3 returns, so members injected here are not yet set while the
      // superclass Q3 executes.
      App.Companion.getInstance().getViewModelComponent().inject(this);
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }

   @Override
   protected List<TooltipViewModel> getTooltipItems() {
      // Both items reuse the same title resource and differ only in their descriptions. The array
      // order is the order passed to m_2.k.
      TooltipViewModel[] items = new TooltipViewModel[2];
      String firstTitle = this.p3(R.string.profile_tooltips_track_your_weight);
      Intrinsics.f(firstTitle, "getString(R.string.profi…oltips_track_your_weight)");
      String firstDescription = this.p3(R.string.profile_tooltips_text_1_enjoy_your_progress);
      Intrinsics.f(firstDescription, "getString(R.string.profi\u2026xt_1_enjoy_your_progress)");
      items[0] = new TooltipViewModel(firstTitle, firstDescription);
      String secondTitle = this.p3(R.string.profile_tooltips_track_your_weight);
      Intrinsics.f(secondTitle, "getString(R.string.profi…oltips_track_your_weight)");
      String secondDescription = this.p3(R.string.profile_tooltips_text_2_track_once_a_week);
      Intrinsics.f(secondDescription, "getString(R.string.profi\u2026text_2_track_once_a_week)");
      items[1] = new TooltipViewModel(secondTitle, secondDescription);
      return m_2.k(items);
   }

   @Override
   public void X3() {
      super.X3();
      // Runs after super.X3, so the cache is emptied last.
      this.clearViewCache();
   }

   public static final class Companion {
      public final ProfileTooltipFragment create() {
         return new ProfileTooltipFragment();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
