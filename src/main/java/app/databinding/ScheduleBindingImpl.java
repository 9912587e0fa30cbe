/*
 * Binds a scheduling layout that has no variables or includes to the fields of
 * WorkoutSettingsBindingBase. It maps 30 slots: the root plus 29 views found by id. These cover a
 * scroll container, radio button rows for today, tomorrow, five numbered options and never, a
 * selected time label, and schedule and close buttons. The views are passed to the base
 * constructor by position. Its only state is a dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ScheduleBindingImpl extends WorkoutSettingsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones so the binding reads as pending; the constructor's call to invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids are numbered 1 to 29, leaving slot 0 for the root; 29 plus the root gives the array
        // size of 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.llTodayContainer, 2);
        sViewsWithIds.put(R.id.rbToday, 3);
        sViewsWithIds.put(R.id.llTomorrowContainer, 4);
        sViewsWithIds.put(R.id.rbTomorrow, 5);
        sViewsWithIds.put(R.id.llFirstContainer, 6);
        sViewsWithIds.put(R.id.rbFirst, 7);
        sViewsWithIds.put(R.id.first, 8);
        sViewsWithIds.put(R.id.moreContainer, 9);
        sViewsWithIds.put(R.id.otherDaysContainer, 10);
        sViewsWithIds.put(R.id.llSecondContainer, 11);
        sViewsWithIds.put(R.id.rbSecond, 12);
        sViewsWithIds.put(R.id.second, 13);
        sViewsWithIds.put(R.id.llThirdContainer, 14);
        sViewsWithIds.put(R.id.rbThird, 15);
        sViewsWithIds.put(R.id.third, 16);
        sViewsWithIds.put(R.id.llFourthContainer, 17);
        sViewsWithIds.put(R.id.rbFourth, 18);
        sViewsWithIds.put(R.id.fourth, 19);
        sViewsWithIds.put(R.id.llFifthContainer, 20);
        sViewsWithIds.put(R.id.rbFifth, 21);
        sViewsWithIds.put(R.id.fifth, 22);
        sViewsWithIds.put(R.id.llNeverContainer, 23);
        sViewsWithIds.put(R.id.rbNever, 24);
        sViewsWithIds.put(R.id.textView2, 25);
        sViewsWithIds.put(R.id.tvSelectedTime, 26);
        sViewsWithIds.put(R.id.buttonsContainer, 27);
        sViewsWithIds.put(R.id.btnSchedule, 28);
        sViewsWithIds.put(R.id.btnClose, 29);
    }

    public ScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the base constructor by position and cast by slot, for example
        // slot 1 as the ScrollView and slots 28 and 29 as the schedule and close buttons. A slot
        // whose view has another type would throw ClassCastException during construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[29]
                , (AppCompatButton) bindings[28]
                , (LinearLayout) bindings[27]
                , (ScrollView) bindings[1]
                , (AppCompatTextView) bindings[22]
                , (TextView) bindings[8]
                , (AppCompatTextView) bindings[19]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (RadioButton) bindings[21]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[24]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[5]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[26]
        );
        // Clears the tag on the base class's footer view, then attaches this binding to the root.
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local field slots, bit 1 is the only flag this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
