/*
 * Edits one weight entry with two NumberPickers, whole units and tenths, and hands the combined
 * value to the host activity. create packs weight, screen type and date into the arguments, and
 * onViewCreated reads the weight and date back. The preference field, filled by the injection in
 * initViews, picks the kilogram or pound range and label. onAttach keeps the host only when it
 * implements WeightEntryModelContract, and onDetach drops it, so Save does nothing while no such
 * host is attached.
 */
package weightedit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.fragment.BaseFragment;
import app.prefs.AppPreferences;
import app.profile.weight.WeightEntryModelContract;
import app.weight.date.WeightDateFragment;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The weight of one entry, whole part and tenths, in the user's units. Save hands the weight to
 * the host (WeightEntryModelContract); the date row opens WeightDateFragment in this place.
 */
public final class WeightEditFragment extends BaseFragment {
    @Inject
    public AppPreferences preference;

    private WeightEntryModelContract listener;

    public static WeightEditFragment create(double weight, int screenType, String date) {
        WeightEditFragment fragment = new WeightEditFragment();
        Bundle arguments = new Bundle();
        arguments.putDouble("weight", weight);
        arguments.putInt("screen_type", screenType);
        arguments.putString("date", date);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Throws instead of returning null while the field is uninjected, so onViewCreated depends on
     * initViews having run first; the return after the throw is never reached.
     */
    public final AppPreferences getPreference() {
        AppPreferences appPreferences = this.preference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference");
        return null;
    }

    @Override
    protected void initViews() {
        App.Companion.getInstance().getViewModelComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WeightEntryModelContract) {
            this.listener = (WeightEntryModelContract) context;
        }
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean metric = getPreference().isMetricSystem();
        // The weight arrives already in the user's units (the profile and the history convert it).
        double weight = requireArguments().getDouble("weight");
        // Rounds to tenths once so both pickers come from the same value: 72.46 gives round(724.6)
        // = 725, then 72 on the main picker and 5 on the decimal one.
        long tenths = Math.round(weight * 10.0d);
        NumberPicker mainPicker = (NumberPicker) view.findViewById(R.id.npMainPart);
        mainPicker.setMinValue(20);
        // The upper bound follows the unit, 300 for kilograms and 660 for pounds; the lower bound
        // is 20 for both.
        mainPicker.setMaxValue(metric ? 300 : 660);
        mainPicker.setValue((int) (tenths / 10L));
        NumberPicker decimalPicker = (NumberPicker) view.findViewById(R.id.npDecimalPart);
        decimalPicker.setMinValue(0);
        decimalPicker.setMaxValue(9);
        decimalPicker.setValue((int) (tenths % 10L));
        ((TextView) view.findViewById(R.id.tvUnit)).setText(metric ? R.string.weight_edit_unit_kg : R.string.weight_edit_unit_lb);
        TextView dateView = (TextView) view.findViewById(R.id.tvDate);
        String date = requireArguments().getString("date");
        dateView.setText(date != null ? date : getString(R.string.weight_edit_today));
        // Replaces this fragment in its own container with the date screen and adds it to the back
        // stack, so Back returns to the weight editor.
        dateView.setOnClickListener(v -> getParentFragmentManager().beginTransaction().replace(getId(), WeightDateFragment.companion.newInstance()).addToBackStack(null).commit());
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            WeightEntryModelContract listener = this.listener;
            if (listener != null) {
                // Rebuilds the weight from the pickers, e.g. 72 and 5 give 72 + 5 / 10.0 = 72.5,
                // in the units the pickers showed.
                listener.setWeight((double) mainPicker.getValue() + (double) decimalPicker.getValue() / 10.0d);
            }
        });
    }
}
