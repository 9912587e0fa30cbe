/*
 * Abstract holder for one image view and three text views, each stored once by the constructor
 * into a public final field that callers read directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseItemBindingBase extends ViewDataBinding {
  public final AppCompatImageView ivPhoto;

  public final AppCompatTextView tvNextEx;

  public final AppCompatTextView tvReps;

  public final AppCompatTextView tvTitle;

  /**
   * Subclasses must pass the views in this exact order; swapping the three text views still
   * compiles but stores them in the wrong fields.
   */
  protected ExerciseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPhoto, AppCompatTextView tvNextEx, AppCompatTextView tvReps,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvNextEx = tvNextEx;
    this.tvReps = tvReps;
    this.tvTitle = tvTitle;
  }
}
