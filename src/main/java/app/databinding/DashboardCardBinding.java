/*
 * Holds direct references to the views of a dashboard card: one constraint layout, nine image
 * views and five text views, exposed as final public fields. The class is abstract, so a subclass
 * must collect the views and call the protected constructor. Callers then read the fields instead
 * of looking views up by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nine icon fields follow. Their order here matches the constructor's parameter order, which a
   * subclass must keep when it passes the views in.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatImageView seventhIcon;

  @NonNull
  public final AppCompatImageView eighthIcon;

  @NonNull
  public final AppCompatImageView ninthIcon;

  /**
   * There are five text fields against nine icons, so icons and values do not pair one to one.
   */
  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView fourthValue;

  @NonNull
  public final AppCompatTextView fifthValue;

  /**
   * Each view argument is marked non-null and stored without checks. _bindingComponent, _root and
   * _localFieldCount go straight to the ViewDataBinding base, where _localFieldCount sets how many
   * observable fields the binding tracks.
   */
  protected DashboardCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull AppCompatImageView fifthIcon, @NonNull AppCompatImageView sixthIcon,
      @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatImageView eighthIcon,
      @NonNull AppCompatImageView ninthIcon, @NonNull AppCompatTextView firstValue,
      @NonNull AppCompatTextView secondValue, @NonNull AppCompatTextView thirdValue,
      @NonNull AppCompatTextView fourthValue, @NonNull AppCompatTextView fifthValue) {
    // Java requires the base constructor to run first, so the fields are assigned only after the
    // binding base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
  }
}
