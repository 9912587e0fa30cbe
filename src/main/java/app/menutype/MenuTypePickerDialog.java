/*
 * Dialog that lets the user pick one of four menu types on a NumberPicker and reports the choice
 * to an optional listener. newInstance puts the starting menu type id into the arguments, and
 * onCreate copies it into selectedMenuType. onCreateDialog then inflates the layout, stores it in
 * rootView, configures the picker and wires the close and save buttons. Picker positions 0..3 map
 * through menuTypeIds to ids 1..4, and each scroll updates selectedMenuType. Close calls onCancel
 * and save calls onSave with the current id; both then dismiss the dialog.
 */
package app.menutype;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.resources.ViewIds;

import com.jalvivo.bettermen.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MenuTypePickerDialog extends DialogFragment {
    public static final Factory Companion = new Factory(null);
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MenuTypePickerDialog newInstance(int menuType) {
            MenuTypePickerDialog menuTypePickerDialog = new MenuTypePickerDialog();
            Bundle bundle = new Bundle();
            // onCreate reads this key back. A missing key reads as 0.
            bundle.putInt("menu_type_key", menuType);
            menuTypePickerDialog.setArguments(bundle);
            return menuTypePickerDialog;
        }
    }
    /**
     * Position is the picker index and value is the menu type id, so index 2 means id 3; this
     * order must match menuTypeNames in setupNumberPicker.
     */
    private final List<Integer> menuTypeIds = CollectionsKt.mutableListOf(new Integer[]{1, 2, 3, 4});
    private View rootView;
    /**
     * Holds a menu type id, not a picker index. It starts from the arguments and becomes 1 when
     * they held 0.
     */
    private int selectedMenuType;
    /**
     * Stays null until setListener is called; both dismiss helpers then skip the callback but
     * still dismiss.
     */
    private MenuTypeListener listener;

    /**
     * Nothing here adds entries; onDestroyView empties it through clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Needs rootView already set, so it can only run after onCreateDialog has inflated the layout.
     */
    private final void setupNumberPicker() {
        // One label per picker index 0..3, in the same order as menuTypeIds.
        String[] menuTypeNames = {getString(R.string.profile_menu_type_no_preference), getString(R.string.profile_menu_type_vegetarian), getString(R.string.profile_menu_type_gluten_free), getString(R.string.profile_menu_type_lactose_free)};
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            view = null;
        }
        ((NumberPicker) view.findViewById(ViewIds.menuTypePicker)).setMinValue(0);
        if (this.rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }
        ((NumberPicker) this.rootView.findViewById(ViewIds.menuTypePicker)).setMaxValue(3);
        ((NumberPicker) this.rootView.findViewById(ViewIds.menuTypePicker)).setWrapSelectorWheel(false);
        ((NumberPicker) this.rootView.findViewById(ViewIds.menuTypePicker)).setDisplayedValues(menuTypeNames);
        // Runs after the range and labels are set, so the restored index lands inside 0..3.
        restorePickerValue();
        ((NumberPicker) this.rootView.findViewById(ViewIds.menuTypePicker)).setOnValueChangedListener((usePicker, oldVal, newVal) -> onPickerValueChanged(this, usePicker, oldVal, newVal));
    }

    /**
     * The listener is told before the dialog goes away.
     */
    private final void dismissWithCancel() {
        MenuTypeListener menuTypeListener = this.listener;
        if (menuTypeListener != null) {
            menuTypeListener.onCancel();
        }
        dismiss();
    }

    /**
     * Reports the id, not the index: with the picker untouched at index 0 this sends 1.
     */
    private final void dismissWithSave() {
        MenuTypeListener menuTypeListener = this.listener;
        if (menuTypeListener != null) {
            menuTypeListener.onSave(this.selectedMenuType);
        }
        dismiss();
    }

    // Falls back to the first menu type when none was passed in.
    private final void restorePickerValue() {
        // Only 0 is replaced. An id outside 1..4, such as 7, leaves the picker unmoved while
        // selectedMenuType keeps 7, and save reports 7 unless the user scrolls. For id 3, indexOf
        // gives 2 and the picker shows the third label.
        if (this.selectedMenuType == 0) {
            this.selectedMenuType = 1;
        }
        if (this.menuTypeIds.contains(Integer.valueOf(this.selectedMenuType))) {
            if (this.rootView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
            }
            ((NumberPicker) this.rootView.findViewById(ViewIds.menuTypePicker)).setValue(this.menuTypeIds.indexOf(Integer.valueOf(this.selectedMenuType)));
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated with no parent, hence the lint suppression; the AlertDialog supplies the layout
        // params through setView.
        View remove = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_pick_menu_type, null, false);
        Intrinsics.checkNotNullExpressionValue(remove, "from(requireContext())\n …k_menu_type, null, false)");
        // Must be assigned before setupNumberPicker, which reads rootView.
        this.rootView = remove;
        AlertDialog create = new AlertDialog.Builder(requireActivity()).setView(this.rootView).create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(requireActivity(…                .create()");
        setupNumberPicker();
        ((AppCompatImageView) this.rootView.findViewById(ViewIds.closeButton)).setOnClickListener(view -> onCloseClicked(this, view));
        ((AppCompatButton) this.rootView.findViewById(ViewIds.saveButton)).setOnClickListener(view -> onSaveClicked(this, view));
        if (create.getWindow() != null) {
            Window window = create.getWindow();
            Intrinsics.checkNotNull(window);
            // Colour 0 is fully transparent, so only the inflated layout is drawn and not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return create;
    }

    private static final void onPickerValueChanged(MenuTypePickerDialog menuTypePickerDialog, NumberPicker numberPicker, int oldVal, int newVal) {
        // newVal is a picker index 0..3 and is turned into its id here, e.g. 1 becomes 2.
        menuTypePickerDialog.selectedMenuType = menuTypePickerDialog.menuTypeIds.get(newVal).intValue();
    }

    private static final void onCloseClicked(MenuTypePickerDialog menuTypePickerDialog, View view) {
        menuTypePickerDialog.dismissWithCancel();
    }

    private static final void onSaveClicked(MenuTypePickerDialog menuTypePickerDialog, View view) {
        menuTypePickerDialog.dismissWithSave();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the dialog was created without arguments, so it has to come
        // from newInstance.
        this.selectedMenuType = requireArguments().getInt("menu_type_key");
    }

    public final void setListener(MenuTypeListener menuTypeListener) {
        // A null listener is rejected, so once set the listener can be replaced but not cleared
        // through this method.
        Intrinsics.checkNotNullParameter(menuTypeListener, "listener");
        this.listener = menuTypeListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
