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

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Profile tooltip dialog that supplies two tooltip items. viewCache is emptied after the
 * superclass onDestroyView runs.
 */
public final class ProfileTooltipFragment extends BaseTooltipDialog {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public Map<Integer, View> viewCache;

   public ProfileTooltipFragment() {
      this.viewCache = new LinkedHashMap<>();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection runs after super.onCreate returns, so members injected here are not yet set while the
      // superclass onCreate executes.
      App.Companion.getInstance().getViewModelComponent().inject(this);
   }

   public void clearViewCache() {
      this.viewCache.clear();
   }

   @Override
   protected List<TooltipViewModel> getTooltipItems() {
      // Both items reuse the same title resource and differ only in their descriptions. The array
      // order is the order passed to CollectionsKt.listOf.
      TooltipViewModel[] items = new TooltipViewModel[2];
      String firstTitle = this.getString(R.string.profile_tooltips_track_your_weight);
      Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(R.string.profi…oltips_track_your_weight)");
      String firstDescription = this.getString(R.string.profile_tooltips_text_1_enjoy_your_progress);
      Intrinsics.checkNotNullExpressionValue(firstDescription, "getString(R.string.profi\u2026xt_1_enjoy_your_progress)");
      items[0] = new TooltipViewModel(firstTitle, firstDescription);
      String secondTitle = this.getString(R.string.profile_tooltips_track_your_weight);
      Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(R.string.profi…oltips_track_your_weight)");
      String secondDescription = this.getString(R.string.profile_tooltips_text_2_track_once_a_week);
      Intrinsics.checkNotNullExpressionValue(secondDescription, "getString(R.string.profi\u2026text_2_track_once_a_week)");
      items[1] = new TooltipViewModel(secondTitle, secondDescription);
      return CollectionsKt.listOf(items);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super.onDestroyView, so the cache is emptied last.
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
