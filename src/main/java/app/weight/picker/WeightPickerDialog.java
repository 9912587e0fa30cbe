/*
 * Shows a weight picker as a dialog with two NumberPickers, whole units and tenths, and passes the
 * result to a WeightChosenListener. newInstance stores the starting weight and a dialog type in
 * the fragment arguments; onCreateDialog reads them, picks the target or current weight layout,
 * binds views, gets the presenter injected and bound, then asks it to load the weight. The
 * presenter calls back showPoundsRange or showKilogramsRange and then setPickerValues, so views
 * must be bound before loading. Saving hands the picker values to the presenter, which answers
 * through notifyWeightSelected; that path and the close icon both end by dismissing.
 */
package app.weight.picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.LogFacade;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeightPickerDialog extends DialogFragment implements WeightPickerView {
    public static final WeightPickerCompanion Companion = new WeightPickerCompanion(null);
    private ImageView closeIcon;
    private NumberPicker decimalPicker;
    /**
     * Optional; while null, saving and closing still dismiss the dialog but nobody receives the
     * result. It is held only in this field, not in the arguments.
     */
    private WeightChosenListener listener;
    private NumberPicker mainPicker;
    /**
     * Public so an injector can assign it; stays null until injection in onCreateDialog, and
     * getPresenter throws until then.
     */
    public WeightPickerPresenter presenter;
    private Button saveButton;
    private TextView unitView;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final WeightPickerPresenter getPresenter() {
        WeightPickerPresenter weightPickerPresenter = this.presenter;
        if (weightPickerPresenter != null) {
            return weightPickerPresenter;
        }
        // Throws UninitializedPropertyAccessException while presenter is unset, for example if a
        // callback runs before onCreateDialog has injected it.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    /**
     * The name Kotlin callers use: the same as Companion.newInstance.
     */
    public static WeightPickerDialog newInstance(double weight, int type) {
        return Companion.newInstance(weight, type);
    }

    public static final class WeightPickerCompanion {
        private WeightPickerCompanion() {
        }

        public WeightPickerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The starting weight and type go into the arguments Bundle because the fragment framework
         * keeps arguments when it recreates a fragment, unlike constructor fields. loadWeight
         * later treats the weight as kilograms. Type 1 selects the target-weight layout; any other
         * value gives the current-weight one.
         */
        public final WeightPickerDialog newInstance(double weight, int type) {
            WeightPickerDialog weightPickerDialog = new WeightPickerDialog();
            Bundle bundle = new Bundle();
            bundle.putDouble("weight", weight);
            LogFacade.broadcaster.log("Passing double  weight: %s", Double.valueOf(weight));
            bundle.putInt("weight_dialog_type", type);
            weightPickerDialog.setArguments(bundle);
            return weightPickerDialog;
        }
    }

    private final boolean isTargetWeightType() {
        // getInt falls back to 0 when the key is absent, so a dialog built without a type counts
        // as not target; requireArguments throws if no arguments were set at all.
        return requireArguments().getInt("weight_dialog_type") == 1;
    }

    /**
     * Looks up the five views in the inflated layout; both layouts must contain all five ids, and
     * each cast assumes the matching widget type.
     */
    private final void bindViews(View view) {
        View closeIconFound = view.findViewById(com.jalvivo.bettermen.R.id.ivCloseIcon);
        Intrinsics.checkNotNullExpressionValue(closeIconFound, "dialogView.findViewById(R.id.ivCloseIcon)");
        this.closeIcon = (ImageView) closeIconFound;
        View decimalPickerFound = view.findViewById(com.jalvivo.bettermen.R.id.npDecimalPart);
        Intrinsics.checkNotNullExpressionValue(decimalPickerFound, "dialogView.findViewById(R.id.npDecimalPart)");
        this.decimalPicker = (NumberPicker) decimalPickerFound;
        View mainPickerFound = view.findViewById(com.jalvivo.bettermen.R.id.npMainPart);
        Intrinsics.checkNotNullExpressionValue(mainPickerFound, "dialogView.findViewById(R.id.npMainPart)");
        this.mainPicker = (NumberPicker) mainPickerFound;
        View unitViewFound = view.findViewById(com.jalvivo.bettermen.R.id.tvUnit);
        Intrinsics.checkNotNullExpressionValue(unitViewFound, "dialogView.findViewById(R.id.tvUnit)");
        this.unitView = (TextView) unitViewFound;
        View saveButtonFound = view.findViewById(com.jalvivo.bettermen.R.id.btnSave);
        Intrinsics.checkNotNullExpressionValue(saveButtonFound, "dialogView.findViewById(R.id.btnSave)");
        this.saveButton = (Button) saveButtonFound;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = isTargetWeightType() ? com.jalvivo.bettermen.R.layout.dialog_pick_your_target_weight : com.jalvivo.bettermen.R.layout.dialog_pick_your_current_weight;
        View saveView = null;
        // Inflated with a null parent because AlertDialog supplies the container; layout params on
        // the root are then not applied.
        View dialogView = inflater.inflate(layoutId, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
        // Views are bound before the presenter is bound and loaded, since loadWeight calls
        // straight back into showKilogramsRange, showPoundsRange and setPickerValues, which read
        // these fields.
        bindViews(dialogView);
        Dialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogView).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()…ew)\n            .create()");
        // Injection through the app's view model component fills the presenter field; getPresenter
        // on the next line would throw without it.
        App.Companion.getInstance().getViewModelComponent().inject(this);
        getPresenter().bindView(this);
        ImageView imageView = this.closeIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCloseIcon");
            imageView = null;
        }
        imageView.setOnClickListener(clickedView -> onCloseClicked(this, clickedView));
        NumberPicker numberPicker = this.decimalPicker;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npDecimalPart");
            numberPicker = null;
        }
        // The tenths picker runs from 0 to 9 without wrapping, so scrolling stops at 9 instead of
        // cycling to 0; its range is fixed here, while the whole-part range comes later from the
        // presenter.
        numberPicker.setMinValue(0);
        NumberPicker numberPicker2 = this.decimalPicker;
        if (numberPicker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npDecimalPart");
            numberPicker2 = null;
        }
        numberPicker2.setMaxValue(9);
        NumberPicker numberPicker3 = this.decimalPicker;
        if (numberPicker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npDecimalPart");
            numberPicker3 = null;
        }
        numberPicker3.setWrapSelectorWheel(false);
        NumberPicker numberPicker4 = this.decimalPicker;
        if (numberPicker4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npDecimalPart");
            numberPicker4 = null;
        }
        numberPicker4.setDescendantFocusability(393216);
        LogFacade.broadcaster.log("Catching weight: %s", Double.valueOf(requireArguments().getDouble("weight")));
        // Loads the starting weight from the arguments; the presenter converts it for display and
        // sets ranges and values through this view.
        getPresenter().loadWeight(requireArguments().getDouble("weight"));
        Button button = this.saveButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
        } else {
            saveView = button;
        }
        // Saving does not dismiss here; dismissal happens in notifyWeightSelected when the
        // presenter reports back, which it does only while this view is bound.
        saveView.setOnClickListener(clickedView -> onSaveClicked(this, clickedView));
        Window window = dialog.getWindow();
        // checkNotNull throws if the dialog has no window.
        Intrinsics.checkNotNull(window);
        // Color value 0 has zero alpha, so the window's own background becomes fully transparent
        // and only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Cancel path: the listener, if set, hears onCancelled before the dialog closes, and no weight
     * is sent.
     */
    private static final void onCloseClicked(WeightPickerDialog weightPickerDialog, View view) {
        Intrinsics.checkNotNullParameter(weightPickerDialog, "this$0");
        WeightChosenListener weightChosenListener = weightPickerDialog.listener;
        if (weightChosenListener != null) {
            weightChosenListener.onCancelled();
        }
        weightPickerDialog.dismiss();
    }

    /**
     * Reads both pickers and lets the presenter combine them, for example 72 and 5 become 72.5 in
     * the shown unit before any pounds-to-kilograms conversion.
     */
    private static final void onSaveClicked(WeightPickerDialog weightPickerDialog, View view) {
        Intrinsics.checkNotNullParameter(weightPickerDialog, "this$0");
        WeightPickerPresenter presenter = weightPickerDialog.getPresenter();
        NumberPicker numberPicker = weightPickerDialog.mainPicker;
        NumberPicker numberPicker2 = null;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker = null;
        }
        int value = numberPicker.getValue();
        NumberPicker numberPicker3 = weightPickerDialog.decimalPicker;
        if (numberPicker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npDecimalPart");
        } else {
            numberPicker2 = numberPicker3;
        }
        presenter.onPickerChanged(value, numberPicker2.getValue());
    }

    @Override // app.weight.picker.WeightPickerView
    public void notifyWeightSelected(double weightInKg, boolean isImperialUnit) {
        WeightChosenListener weightChosenListener = this.listener;
        if (weightChosenListener != null) {
            weightChosenListener.onWeightChosen(weightInKg, isImperialUnit);
        }
        dismiss();
    }

    @Override // app.weight.picker.WeightPickerView
    public void setPickerValues(int main, int decimal) {
        NumberPicker numberPicker = this.mainPicker;
        NumberPicker numberPicker2 = null;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker = null;
        }
        numberPicker.setValue(main);
        NumberPicker numberPicker3 = this.decimalPicker;
        if (numberPicker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npDecimalPart");
        } else {
            numberPicker2 = numberPicker3;
        }
        numberPicker2.setValue(decimal);
    }

    @Override // app.weight.picker.WeightPickerView
    public void showPoundsRange(int min, int max) {
        NumberPicker numberPicker = this.mainPicker;
        TextView textView = null;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker = null;
        }
        numberPicker.setMinValue(min);
        NumberPicker numberPicker2 = this.mainPicker;
        if (numberPicker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker2 = null;
        }
        numberPicker2.setMaxValue(max);
        NumberPicker numberPicker3 = this.mainPicker;
        if (numberPicker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker3 = null;
        }
        numberPicker3.setWrapSelectorWheel(false);
        NumberPicker numberPicker4 = this.mainPicker;
        if (numberPicker4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker4 = null;
        }
        numberPicker4.setDescendantFocusability(393216);
        TextView textView2 = this.unitView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvUnit");
        } else {
            textView = textView2;
        }
        textView.setText(getString(com.jalvivo.bettermen.R.string.pick_current_weight_dialog_lbs));
    }

    @Override // app.weight.picker.WeightPickerView
    public void showKilogramsRange(int min, int max) {
        NumberPicker numberPicker = this.mainPicker;
        TextView textView = null;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker = null;
        }
        numberPicker.setMinValue(min);
        NumberPicker numberPicker2 = this.mainPicker;
        if (numberPicker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker2 = null;
        }
        numberPicker2.setMaxValue(max);
        NumberPicker numberPicker3 = this.mainPicker;
        if (numberPicker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker3 = null;
        }
        numberPicker3.setWrapSelectorWheel(false);
        NumberPicker numberPicker4 = this.mainPicker;
        if (numberPicker4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("npMainPart");
            numberPicker4 = null;
        }
        numberPicker4.setDescendantFocusability(393216);
        TextView textView2 = this.unitView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvUnit");
        } else {
            textView = textView2;
        }
        textView.setText(getString(com.jalvivo.bettermen.R.string.pick_current_weight_dialog_kg));
    }

    /**
     * The host must call this for results to reach it; a null argument fails the not-null check.
     */
    public final void setOnWeightChosenListener(WeightChosenListener onWeightChosenListener) {
        Intrinsics.checkNotNullParameter(onWeightChosenListener, "onWeightChosenListener");
        this.listener = onWeightChosenListener;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Pairs with bindView in onCreateDialog.
        getPresenter().unbindView();
        super.onDestroy();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
