/*
 * Abstract holder for a settings screen's views: title and hint texts, a save button, a scrolling
 * content area, ten LinearLayout rows, eight radio buttons, a RelativeLayout footer and several
 * more text views. Each view is passed to the constructor and stored in a public final field, so
 * callers read the views directly and no field changes after construction. The local field count
 * goes to ViewDataBinding unchanged. This class binds no values itself and leaves inflation and
 * the binding-pass methods to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WorkoutSettingsBindingBase extends ViewDataBinding {
  public final TextView title;

  public final AppCompatButton saveButton;

  public final LinearLayout contentContainer;

  public final ScrollView scrollView;

  public final AppCompatTextView subtitle;

  public final TextView hint;

  public final AppCompatTextView label;

  public final LinearLayout optionRow1;

  public final LinearLayout optionRow2;

  public final LinearLayout optionRow3;

  public final LinearLayout optionRow4;

  public final LinearLayout optionRow5;

  public final LinearLayout optionRow6;

  public final LinearLayout optionRow7;

  public final LinearLayout optionRow8;

  public final LinearLayout optionRow9;

  public final LinearLayout optionRow10;

  /**
   * The radio buttons are numbered one to eight on their own; nothing in this class ties a button
   * to an option row.
   */
  public final RadioButton radioOption1;

  public final RadioButton radioOption2;

  public final RadioButton radioOption3;

  public final RadioButton radioOption4;

  public final RadioButton radioOption5;

  public final RadioButton radioOption6;

  public final RadioButton radioOption7;

  public final RadioButton radioOption8;

  public final RelativeLayout footer;

  public final AppCompatTextView valueLabel;

  public final AppCompatTextView unitLabel;

  public final AppCompatTextView helperText;

  public final AppCompatTextView errorText;

  /**
   * Thirty views arrive in a fixed order, and many share a type. A subclass that swaps two option
   * rows or two radio buttons still compiles but stores them in the wrong fields.
   */
  protected WorkoutSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppCompatButton saveButton, LinearLayout contentContainer,
      ScrollView scrollView, AppCompatTextView subtitle, TextView hint, AppCompatTextView label,
      LinearLayout optionRow1, LinearLayout optionRow2, LinearLayout optionRow3,
      LinearLayout optionRow4, LinearLayout optionRow5, LinearLayout optionRow6,
      LinearLayout optionRow7, LinearLayout optionRow8, LinearLayout optionRow9,
      LinearLayout optionRow10, RadioButton radioOption1, RadioButton radioOption2,
      RadioButton radioOption3, RadioButton radioOption4, RadioButton radioOption5,
      RadioButton radioOption6, RadioButton radioOption7, RadioButton radioOption8,
      RelativeLayout footer, AppCompatTextView valueLabel, AppCompatTextView unitLabel,
      AppCompatTextView helperText, AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.saveButton = saveButton;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.hint = hint;
    this.label = label;
    this.optionRow1 = optionRow1;
    this.optionRow2 = optionRow2;
    this.optionRow3 = optionRow3;
    this.optionRow4 = optionRow4;
    this.optionRow5 = optionRow5;
    this.optionRow6 = optionRow6;
    this.optionRow7 = optionRow7;
    this.optionRow8 = optionRow8;
    this.optionRow9 = optionRow9;
    this.optionRow10 = optionRow10;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.radioOption6 = radioOption6;
    this.radioOption7 = radioOption7;
    this.radioOption8 = radioOption8;
    this.footer = footer;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.helperText = helperText;
    this.errorText = errorText;
  }
}
