/*
 * Dialog for choosing a height on two NumberPickers whose ranges depend on the unit preference.
 * The Companion builds the dialog with the height in its arguments and converts between
 * centimetres and wheel values in both directions. Preferences are injected in onCreate, before
 * onCreateDialog reads the unit system. Save reports the converted height to the listener and
 * Close reports a cancel; both then dismiss the dialog.
 */
package ui.heightpicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common.UnitConverter;
import app.prefs.AppPreferences;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks a height with two wheels: whole centimetres and tenths in metric, feet and inches in
 * imperial. The height always travels in centimetres; the listener also gets the unit system.
 */
public final class HeightPickerDialog extends DialogFragment {
   /**
    * Holds the factory and the conversions so they can be called without an instance.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Filled by injection in onCreate; getPreference throws if it is read earlier.
    */
   public AppPreferences preference;
   /**
    * Optional; if no listener is set, Save and Close still dismiss the dialog.
    */
   private HeightPickerListener listener;

   public final AppPreferences getPreference() {
      AppPreferences preference = this.preference;
      if (preference != null) {
         return preference;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("preference");
         return null;
      }
   }

   public final void setListener(HeightPickerListener listener) {
      this.listener = listener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before onCreateDialog in the fragment lifecycle, so the preference is ready when the
      // pickers are configured.
      App.Companion.getInstance().getViewModelComponent().inject(this);
   }

   @Override
   @SuppressLint({"InflateParams"})
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      View view = LayoutInflater.from(this.requireContext()).inflate(R.layout.dialog_pick_your_height, null, false);
      Dialog dialog = new AlertDialog.Builder(this.requireContext()).setView(view).create();
      final boolean metric = this.getPreference().isMetricSystem();
      final NumberPicker mainPicker = (NumberPicker)view.findViewById(R.id.npMainPart);
      final NumberPicker decimalPicker = (NumberPicker)view.findViewById(R.id.npDecimalPart);
      // requireArguments throws if arguments were never set, so the dialog is expected to come
      // from newInstance.
      double height = this.requireArguments().getDouble("height");
      if (metric) {
         // Metric range is 100 to 250 whole centimetres, with a second wheel of tenths from 0 to
         // 9.
         mainPicker.setMinValue(100);
         mainPicker.setMaxValue(250);
         decimalPicker.setMinValue(0);
         decimalPicker.setMaxValue(9);
         ((TextView)view.findViewById(R.id.tvUnit)).setText(R.string.height_unit_cm);
      } else {
         // Imperial range is 3 to 8 feet, with a second wheel of inches from 0 to 11.
         mainPicker.setMinValue(3);
         mainPicker.setMaxValue(8);
         decimalPicker.setMinValue(0);
         decimalPicker.setMaxValue(11);
         ((TextView)view.findViewById(R.id.tvUnit)).setText(R.string.height_unit_ft_in);
      }
      // The stored height is split into the two wheel values before they are shown.
      int[] parts = Companion.toPickerValues(height, metric);
      mainPicker.setValue(parts[0]);
      decimalPicker.setValue(parts[1]);
      ((Button)view.findViewById(R.id.btnSave)).setOnClickListener(button -> {
         HeightPickerListener listener = this.listener;
         if (listener != null) {
            // The wheel values are converted back to centimetres; metric tells the listener which
            // wheels were shown.
            listener.onHeightChosen(Companion.toCentimeters(mainPicker.getValue(), decimalPicker.getValue(), metric), metric);
         }
         this.dismiss();
      });
      view.findViewById(R.id.ivCloseIcon).setOnClickListener(button -> {
         HeightPickerListener listener = this.listener;
         if (listener != null) {
            listener.onCancel();
         }
         this.dismiss();
      });
      Window window = dialog.getWindow();
      if (window != null) {
         // A fully transparent background lets the layout's own shape show instead of the
         // AlertDialog frame.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      return dialog;
   }

   public static final class Companion {
      /**
       * Stores the height in centimetres under "height".
       */
      public final HeightPickerDialog newInstance(double height) {
         HeightPickerDialog dialog = new HeightPickerDialog();
         Bundle arguments = new Bundle();
         arguments.putDouble("height", height);
         dialog.setArguments(arguments);
         return dialog;
      }

      /**
       * Centimetres to the two wheels: whole cm and tenths, or feet and inches (rounded to the
       * nearest inch).
       */
      public final int[] toPickerValues(double height, boolean metric) {
         if (metric) {
            // The height is rounded to tenths first, then split. For example, 175.46 rounds to
            // 1755 tenths, which gives 175 and 5.
            long tenths = Math.round(height * 10.0d);
            return new int[]{(int)(tenths / 10L), (int)(tenths % 10L)};
         } else {
            // After rounding to whole inches, the feet are taken from that total and the inch
            // wheel gets what remains. At 12 inches a foot, 71 inches gives 5 feet and 11.
            double inches = UnitConverter.instance.roundHalfUp(UnitConverter.instance.cmToInches(height));
            int feet = (int)UnitConverter.instance.inchesToFeet(inches);
            return new int[]{feet, (int)(inches - UnitConverter.instance.feetToInches((double)feet))};
         }
      }

      /**
       * The two wheels back to centimetres.
       */
      public final double toCentimeters(int main, int part, boolean metric) {
         // Metric 175 and 5 gives 175.5. Imperial feet are turned into inches, the inch wheel is
         // added, and the sum is converted to centimetres.
         return metric ? (double)main + (double)part / 10.0d : UnitConverter.instance.inchesToCm(UnitConverter.instance.feetToInches((double)main) + (double)part);
      }

      private Companion() {
      }

      /**
       * Constructor with a marker argument that only delegates to the private one; it is how the
       * static Companion field is created.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
