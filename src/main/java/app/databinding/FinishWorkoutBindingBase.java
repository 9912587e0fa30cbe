/*
 * Abstract holder for the results screen's views and its one nested binding, set once by the
 * constructor into public final fields. Static factories inflate R.layout.fragment_finish_workout
 * through the data binding library. inflate delegates to inflateWithComponent with the default
 * component, and inflateWithComponent returns an unattached binding, so the caller must add its
 * root to a view hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class FinishWorkoutBindingBase extends ViewDataBinding {
  public final LinearLayout bottomContainer;

  /**
   * Holds a binding for an included layout rather than a view; its own fields reach the views
   * inside that layout.
   */
  public final FrameTextBaseBinding layoutButtonImaged;

  public final LinearLayout completedContainer;

  public final AppCompatButton shareButton;

  public final LinearLayout cacheLayout;

  public final LinearLayout countsContainer;

  public final AppCompatImageView ivCongrats;

  public final RelativeLayout rootContainer;

  public final SeekBar seekBar;

  public final LinearLayout seekContainer;

  public final AppCompatTextView tvCaloricCount;

  public final TextView tvCompleted;

  public final AppCompatTextView tvMinutesCount;

  public final AppCompatTextView tvProgramName;

  public final AppCompatTextView tvSelectedName;

  /**
   * Parameters follow field names, not slot numbers, so a subclass must put each slot in the
   * matching position; swapping two LinearLayouts still compiles.
   */
  protected FinishWorkoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, FrameTextBaseBinding layoutButtonImaged,
      LinearLayout completedContainer, AppCompatButton shareButton, LinearLayout cacheLayout,
      LinearLayout countsContainer, AppCompatImageView ivCongrats, RelativeLayout rootContainer,
      SeekBar seekBar, LinearLayout seekContainer, AppCompatTextView tvCaloricCount,
      TextView tvCompleted, AppCompatTextView tvMinutesCount, AppCompatTextView tvProgramName,
      AppCompatTextView tvSelectedName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.layoutButtonImaged = layoutButtonImaged;
    this.completedContainer = completedContainer;
    this.shareButton = shareButton;
    this.cacheLayout = cacheLayout;
    this.countsContainer = countsContainer;
    this.ivCongrats = ivCongrats;
    this.rootContainer = rootContainer;
    this.seekBar = seekBar;
    this.seekContainer = seekContainer;
    this.tvCaloricCount = tvCaloricCount;
    this.tvCompleted = tvCompleted;
    this.tvMinutesCount = tvMinutesCount;
    this.tvProgramName = tvProgramName;
    this.tvSelectedName = tvSelectedName;
  }

  @Deprecated
  public static FinishWorkoutBindingBase inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and false for attach, then casts the result; the cast throws
    // ClassCastException if the layout's binding does not extend this class.
    return (FinishWorkoutBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finish_workout, null, false, bindingComponent);
  }

  /**
   * Uses the component set on DataBindingUtil as the default, which is null when none has been
   * set.
   */
  public static FinishWorkoutBindingBase inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
