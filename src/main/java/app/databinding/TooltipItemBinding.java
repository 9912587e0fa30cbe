/*
 * Exposes a tooltip item's title and description text views and provides static inflate methods
 * that build the binding from R.layout.item_tooltip with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class TooltipItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Description comes before title in the parameters, so a subclass must pass them in that order.
   */
  protected TooltipItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TooltipItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated unattached, so the caller must add it to a parent. Layout params from a
    // parent are not applied at inflation.
    return ViewDataBinding.<TooltipItemBinding>inflateInternal(inflater, R.layout.item_tooltip, null, false, component);
  }
}
