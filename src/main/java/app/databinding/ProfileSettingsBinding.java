/*
 * Exposes the views of a profile settings panel as public final fields. There are four rows
 * (height, current weight, target weight, menu type), each with a container, a label, a value text
 * and one icon, plus one divider. The protected constructor only stores the views it is given, so
 * a subclass must find and cast them. Fields are grouped by widget type, not by row, so the views
 * of one row are spread across the class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSettingsBinding extends ViewDataBinding {
  /**
   * The menu type icon is listed with the three plus icons; together they give one icon per row.
   */
  @NonNull
  public final AppCompatImageView menuTypeIcon;

  @NonNull
  public final AppCompatImageView currentWeightPlusIcon;

  @NonNull
  public final AppCompatImageView heightPlusIcon;

  @NonNull
  public final AppCompatImageView targetWeightPlusIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout heightContainer;

  @NonNull
  public final RelativeLayout menuTypeContainer;

  @NonNull
  public final RelativeLayout currentWeightContainer;

  @NonNull
  public final RelativeLayout targetWeightContainer;

  /**
   * Each row has a label field and a value field, listed here in pairs in this order: current
   * weight, height, menu type, target weight.
   */
  @NonNull
  public final AppCompatTextView currentWeightLabel;

  @NonNull
  public final AppCompatTextView currentWeightValue;

  @NonNull
  public final AppCompatTextView heightLabel;

  @NonNull
  public final AppCompatTextView heightValue;

  @NonNull
  public final AppCompatTextView menuTypeLabel;

  @NonNull
  public final AppCompatTextView menuTypeValue;

  @NonNull
  public final AppCompatTextView targetWeightLabel;

  @NonNull
  public final AppCompatTextView targetWeightValue;

  /**
   * A plain View, so it carries no text or image; only its layout properties apply.
   */
  @NonNull
  public final View divider;

  /**
   * Eighteen views follow the three base arguments, in the same order as the fields above. A
   * subclass that swaps two views of the same type would compile but bind the wrong view.
   */
  protected ProfileSettingsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView menuTypeIcon,
      @NonNull AppCompatImageView currentWeightPlusIcon,
      @NonNull AppCompatImageView heightPlusIcon,
      @NonNull AppCompatImageView targetWeightPlusIcon, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout heightContainer, @NonNull RelativeLayout menuTypeContainer,
      @NonNull RelativeLayout currentWeightContainer,
      @NonNull RelativeLayout targetWeightContainer,
      @NonNull AppCompatTextView currentWeightLabel,
      @NonNull AppCompatTextView currentWeightValue, @NonNull AppCompatTextView heightLabel,
      @NonNull AppCompatTextView heightValue, @NonNull AppCompatTextView menuTypeLabel,
      @NonNull AppCompatTextView menuTypeValue, @NonNull AppCompatTextView targetWeightLabel,
      @NonNull AppCompatTextView targetWeightValue, @NonNull View divider) {
    // The base is set up first; then each field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuTypeIcon = menuTypeIcon;
    this.currentWeightPlusIcon = currentWeightPlusIcon;
    this.heightPlusIcon = heightPlusIcon;
    this.targetWeightPlusIcon = targetWeightPlusIcon;
    this.rootLayout = rootLayout;
    this.heightContainer = heightContainer;
    this.menuTypeContainer = menuTypeContainer;
    this.currentWeightContainer = currentWeightContainer;
    this.targetWeightContainer = targetWeightContainer;
    this.currentWeightLabel = currentWeightLabel;
    this.currentWeightValue = currentWeightValue;
    this.heightLabel = heightLabel;
    this.heightValue = heightValue;
    this.menuTypeLabel = menuTypeLabel;
    this.menuTypeValue = menuTypeValue;
    this.targetWeightLabel = targetWeightLabel;
    this.targetWeightValue = targetWeightValue;
    this.divider = divider;
  }
}
