/*
 * Exposes the views of a height picker as final public fields: a close icon, a card holding two
 * number pickers and a unit label, and a save button. A subclass passes in the mapped views
 * through the protected constructor. The constructor stores them after the binding base is built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class HeightPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final CardView heightContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The value is split across two separate pickers. Any range or combined value must be set by the
   * caller, since nothing here configures them.
   */
  @NonNull
  public final NumberPicker decimalPicker;

  @NonNull
  public final NumberPicker mainPicker;

  @NonNull
  public final LinearLayout parametersContainer;

  @NonNull
  public final AppCompatTextView unitLabel;

  /**
   * The parameter order puts saveButton first and decimalPicker before mainPicker, and subclasses
   * must pass arguments in this order.
   */
  protected HeightPickerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatButton saveButton,
      @NonNull CardView heightContainer, @NonNull AppCompatImageView closeIcon,
      @NonNull NumberPicker decimalPicker, @NonNull NumberPicker mainPicker,
      @NonNull LinearLayout parametersContainer, @NonNull AppCompatTextView unitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.heightContainer = heightContainer;
    this.closeIcon = closeIcon;
    this.decimalPicker = decimalPicker;
    this.mainPicker = mainPicker;
    this.parametersContainer = parametersContainer;
    this.unitLabel = unitLabel;
  }
}
