/*
 * Abstract holder that stores a GoogleProgressBar and its LinearLayout container in public final
 * fields, set once by the constructor after the local field count is forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public abstract class LoadingBindingBase extends ViewDataBinding {
  public final GoogleProgressBar loadingPb;

  public final LinearLayout container;

  protected LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GoogleProgressBar loadingPb, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPb = loadingPb;
    this.container = container;
  }
}
