/*
 * Exposes the views of a pause-workout layout and offers static inflate methods that build the
 * binding straight from R.layout.fragment_pause_workout. One field is itself a binding for an
 * included layout, so its views are reached through buttonImagedInclude, not directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class PauseWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout keepButtonContainer;

  /**
   * This is a nested binding for the included layout; the outer binding drives its pending state
   * and binding passes.
   */
  @NonNull
  public final FrameTextBaseBinding buttonImagedInclude;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  protected PauseWorkoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout keepButtonContainer, @NonNull FrameTextBaseBinding buttonImagedInclude,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.keepButtonContainer = keepButtonContainer;
    this.buttonImagedInclude = buttonImagedInclude;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static PauseWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set there.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PauseWorkoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root to
    // a view tree itself.
    return ViewDataBinding.<PauseWorkoutBinding>inflateInternal(inflater, R.layout.fragment_pause_workout, null, false, component);
  }
}
