/*
 * Abstract base for the pause screen, holding its root column and three choice views typed as
 * plain View. The static inflate and bind helpers create the generated subclass through the data
 * binding library, either from a layout inflater or from an existing view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

/**
 * Holds the views of fragment_pause_choise: the three choices of the pause screen.
 */
public abstract class PauseChoiceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View primaryButton;

  @NonNull
  public final View quitButton;

  @NonNull
  public final View restartButton;

  protected PauseChoiceFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout rootLayout, @NonNull View primaryButton,
      @NonNull View quitButton, @NonNull View restartButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.quitButton = quitButton;
    this.restartButton = restartButton;
  }

  @NonNull
  public static PauseChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null if the app never set one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PauseChoiceFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_pause_choise with no parent and without attaching it.
    return ViewDataBinding.<PauseChoiceFragmentBinding>inflateInternal(inflater, R.layout.fragment_pause_choise, null, false, component);
  }

  @NonNull
  public static PauseChoiceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PauseChoiceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the data binding library with this layout id, which builds the generated
    // subclass for the given view; the result is then cast to this base type.
    return (PauseChoiceFragmentBinding)bind(component, view, R.layout.fragment_pause_choise);
  }
}
