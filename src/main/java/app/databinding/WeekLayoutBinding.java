/*
 * Exposes a week navigator's previous and next image buttons and a text switcher for the week
 * label, and inflates R.layout.layout_week into a new binding. Unlike the other inflate helpers in
 * this package, these accept a parent and an attachToRoot flag and pass both through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class WeekLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView nextButton;

  /**
   * A TextSwitcher swaps between two child text views, so its text must be set through the
   * switcher, not a single text view.
   */
  @NonNull
  public final TextSwitcher weekLabelSwitcher;

  protected WeekLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView previousButton,
      @NonNull AppCompatImageView nextButton, @NonNull TextSwitcher weekLabelSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.weekLabelSwitcher = weekLabelSwitcher;
  }

  @NonNull
  public static WeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent with the default component, which is null unless one was set in
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeekLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root right away; with false, root only
    // supplies layout params.
    return ViewDataBinding.<WeekLayoutBinding>inflateInternal(inflater, R.layout.layout_week, root, attachToRoot, component);
  }
}
