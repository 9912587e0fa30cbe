/*
 * Abstract holder that keeps the step screen's toolbar, progress view, two FrameLayouts, a text
 * view and a button in public final fields, assigned once in the constructor after ViewDataBinding
 * receives the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.presentation.custom.StepsProgressView;

public abstract class StepsBindingBase extends ViewDataBinding {
  public final AppCompatTextView btnLater;

  public final Button btnStart;

  public final FrameLayout fragmentContainer;

  public final StepsProgressView progress;

  public final FrameLayout rootContainer;

  public final Toolbar toolbar;

  /**
   * rootContainer and fragmentContainer share the FrameLayout type, so passing them in swapped
   * order compiles but puts each view in the other's field.
   */
  protected StepsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnLater, Button btnStart, FrameLayout fragmentContainer,
      StepsProgressView progress, FrameLayout rootContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnStart = btnStart;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
  }
}
