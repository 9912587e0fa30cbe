/*
 * Shows a dialog whose wheel picker lists the physical_activity string array. It preselects the
 * position the mapper derives from the id given to newInstance. On confirm, it passes the mapper's
 * OnboardingMode for the chosen position to onPicked and then dismisses. The close button
 * dismisses without calling onPicked. The mapper field must be set before onCreateDialog runs,
 * because restoreSelection reads it there.
 */
package ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.onboarding2.OnboardingMode;

import app.resources.ViewIds;

import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPickerDialog extends DialogFragment {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public Map<Integer, View> viewCache;
   public ActivityTypeMapper mapper;
   private Function1<? super OnboardingMode, Unit> onPicked;
   /**
    * Written by the wheel's change listener and overwritten again from the wheel's value on
    * confirm.
    */
   private int selectedIndex;

   public ActivityPickerDialog() {
      this.viewCache = new LinkedHashMap<>();
   }

   private final void dismissDialog() {
      this.dismiss();
   }

   private final void setupPicker(final View view) {
      String[] physicalActivities = this.getResources().getStringArray(com.jalvivo.bettermen.R.array.physical_activity);
      Intrinsics.checkNotNullExpressionValue(physicalActivities, "resources.getStringArray….array.physical_activity)");
      NumberPicker activityAmountPicker = (NumberPicker)view.findViewById(ViewIds.physicalActivityPicker);
      activityAmountPicker.setMinValue(0);
      // Wheel positions equal array indices. For example, a three-entry array gives positions 0 to
      // 2, exactly the positions typeForPosition accepts. A longer array lets the wheel reach
      // positions that make typeForPosition throw.
      activityAmountPicker.setMaxValue(physicalActivities.length - 1);
      // Scrolling past the last entry wraps to the first, and back.
      activityAmountPicker.setWrapSelectorWheel(true);
      activityAmountPicker.setDisplayedValues(physicalActivities);
      activityAmountPicker.setOnValueChangedListener((picker, oldValue, newValue) -> this.selectedIndex = newValue);
   }

   private final void confirmSelection(final View view) {
      // Reads the wheel directly because setValue in restoreSelection does not fire the change
      // listener. Without this, an untouched wheel would report the initial selectedIndex of 0
      // instead of the restored position.
      this.selectedIndex = ((NumberPicker)view.findViewById(ViewIds.physicalActivityPicker)).getValue();
      Function1<? super OnboardingMode, Unit> listener = this.onPicked;
      // onPicked stays null unless setOnPicked was called. In that case confirming only dismisses.
      if (listener != null) {
         listener.invoke(this.getMapper().typeForPosition(this.selectedIndex));
      }

      this.dismissDialog();
   }

   private final void restoreSelection(final View view) {
      Bundle arguments = this.getArguments();
      // With no arguments bundle, id 0 is passed to the mapper. The key must match the one written
      // in newInstance.
      int onboardingModeId = arguments != null ? arguments.getInt("physical_activity") : 0;
      ((NumberPicker)view.findViewById(ViewIds.physicalActivityPicker)).setValue(this.getMapper().positionForId(onboardingModeId));
   }

   @Override
   @SuppressLint({"InflateParams"})
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // No parent is given, so root layout params are ignored. That is what the InflateParams lint
      // suppression covers.
      View view = LayoutInflater.from(this.requireContext()).inflate(com.jalvivo.bettermen.R.layout.dialog_pick_physical_activity, null, false);
      Dialog dialog = new AlertDialog.Builder(this.requireContext()).setView(view).create();
      Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()\u2026                .create()");
      Intrinsics.checkNotNullExpressionValue(view, "view");
      this.setupPicker(view);
      // Must run after setupPicker so the range and displayed values exist before setValue is
      // applied.
      this.restoreSelection(view);
      ((Button)view.findViewById(ViewIds.confirmButton)).setOnClickListener(button -> this.confirmSelection(view));
      ((AppCompatImageView)view.findViewById(ViewIds.closeButton)).setOnClickListener(button -> this.dismissDialog());
      Window window = dialog.getWindow();
      if (window != null) {
         // A ColorDrawable of 0 is fully transparent, letting the inflated layout's own background
         // show.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      return dialog;
   }

   public void clearViewCache() {
      this.viewCache.clear();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      App.Companion.getInstance().getViewModelComponent().inject(this);
   }

   public final ActivityTypeMapper getMapper() {
      // Set from outside through the public field. Reading it before that takes the
      // Intrinsics.throwUninitializedPropertyAccessException path.
      ActivityTypeMapper mapper = this.mapper;
      if (mapper != null) {
         return mapper;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mapper");
         return null;
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public final void setOnPicked(Function1<? super OnboardingMode, Unit> listener) {
      this.onPicked = listener;
   }

   public static final class Companion {
      public final ActivityPickerDialog newInstance(int onboardingModeId) {
         ActivityPickerDialog dialog = new ActivityPickerDialog();
         Bundle arguments = new Bundle();
         // This key is read back by restoreSelection when the dialog is created.
         arguments.putInt("physical_activity", onboardingModeId);
         dialog.setArguments(arguments);
         return dialog;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
