/*
 * Exposes the views of a dish detail screen as final public fields. These are a collapsing app bar
 * with photo, toolbar and back button, and a scrolling body with a title, two dividers and two
 * recycler lists. A subclass maps the inflated views and passes them to the protected constructor,
 * which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class DishDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The back button is an image view, not a button widget, so the caller must attach click
   * handling.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView dishPhoto;

  @NonNull
  public final AppCompatTextView dishTitle;

  @NonNull
  public final View ingredientsDivider;

  /**
   * The two recycler views are separate lists. Nothing here configures them, so each needs its own
   * adapter and layout manager set from outside.
   */
  @NonNull
  public final RecyclerView ingredientsList;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recipeStepsList;

  @NonNull
  public final NestedScrollView scrollableContainer;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout titleRootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order: coordinatorLayout comes after ingredientsList. A
   * subclass must therefore match arguments by position against this signature, not against the
   * field list above.
   */
  protected DishDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView dishPhoto,
      @NonNull AppCompatTextView dishTitle, @NonNull View ingredientsDivider,
      @NonNull RecyclerView ingredientsList, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recipeStepsList, @NonNull NestedScrollView scrollableContainer,
      @NonNull View titleDivider, @NonNull LinearLayout titleRootLayout,
      @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.dishPhoto = dishPhoto;
    this.dishTitle = dishTitle;
    this.ingredientsDivider = ingredientsDivider;
    this.ingredientsList = ingredientsList;
    this.coordinatorLayout = coordinatorLayout;
    this.recipeStepsList = recipeStepsList;
    this.scrollableContainer = scrollableContainer;
    this.titleDivider = titleDivider;
    this.titleRootLayout = titleRootLayout;
    this.toolbar = toolbar;
  }
}
