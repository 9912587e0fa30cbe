/*
 * Draws a horizontal segmented progress bar. populateSteps rebuilds the children as stepCount
 * equally weighted segments. The first activatedCount segments use activatedColor and the rest use
 * defaultColor, with a transparent divider dividerSizePx wide between neighbours. The colour
 * setters only store values, so they take effect on the next populateSteps. Both colours stay 0,
 * which is fully transparent, until they are set.
 */
package com.jalvivo.bettermen.presentation.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvivo.bettermen.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StepsProgressView extends LinearLayout {
   public Map<Integer, View> viewCache;
   private int dividerSizePx;
   private int activatedColor;
   private int defaultColor;
   private int dividerSizeRes;

   public StepsProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      this.viewCache = new LinkedHashMap<>();
      // Set before initialize, which reads it to compute dividerSizePx.
      this.dividerSizeRes = R.dimen.progress_steps_divider_size_small;
      this.initialize();
   }

   private final void initialize() {
      // 0 is LinearLayout.HORIZONTAL, so segments and dividers are laid out in a row.
      this.setOrientation(0);
      Resources resources = this.getResources();
      int sizeRes = this.dividerSizeRes;
      this.dividerSizePx = resources.getDimensionPixelSize(sizeRes);
   }

   public final void populateSteps(int activatedCount, int stepCount) {
      this.removeAllViewsInLayout();

      // Example: activatedCount 2 and stepCount 4 give segments A A D D with three dividers, seven
      // children in all. stepCount 0 leaves the view empty, and an activatedCount above stepCount
      // activates every segment.
      for(int step = 0; step < stepCount; ++step) {
         View stepView = new View(this.getContext());
         // Weight 1.0 gives every segment the same share of the row, while the dividers keep their
         // fixed pixel width.
         LayoutParams params = new LayoutParams(-1, -1, 1.0F);
         int color;
         if (step < activatedCount) {
            color = this.activatedColor;
         } else {
            color = this.defaultColor;
         }

         stepView.setBackgroundColor(color);
         stepView.setLayoutParams(params);
         this.addView(stepView);
         // Transparent divider between consecutive steps.
         if (0 <= step && step < stepCount - 1) {
            stepView = new View(this.getContext());
            stepView.setBackgroundResource(R.color.colorTransparent);
            stepView.setLayoutParams(new LayoutParams(this.dividerSizePx, -1));
            this.addView(stepView);
         }
      }

      this.requestLayout();
   }

   public final void setActivatedColor(int activatedColor) {
      this.activatedColor = activatedColor;
   }

   public final void setDefaultColor(int defaultColor) {
      this.defaultColor = defaultColor;
   }

   public final void setDividerSizeRes(int dividerSizeRes) {
      this.dividerSizeRes = dividerSizeRes;
      // Converts immediately, but existing dividers keep their old width until populateSteps runs
      // again.
      this.dividerSizePx = this.getResources().getDimensionPixelSize(dividerSizeRes);
   }

   /**
    * Shows the progress of a flow of stepCount steps: the steps up to currentStep are activated.
    */
   public final void setCurrentStep(int currentStep, int stepCount) {
      this.populateSteps(currentStep, stepCount);
   }
}
