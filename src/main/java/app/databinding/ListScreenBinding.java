/*
 * Exposes the views of a list screen as public final fields: an app bar with back button and
 * title, a recycler list, an empty-state text and an included error layout binding. Three of these
 * are reachable under two field names each, because the constructor assigns the same argument to
 * both fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;
  /**
   * Holds the same object as titleText, so writing through either name changes one view.
   */
  public final AppCompatTextView btnStartWorkout;

  @NonNull
  public final RecyclerView itemsList;
  /**
   * Holds the same object as itemsList.
   */
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AppCompatTextView emptyStateText;

  @NonNull
  public final UnknownErrorLayoutBinding titleBar;
  public final UnknownErrorLayoutBinding unknownError;

  /**
   * The constructor takes eight views for eleven fields, since the three aliases reuse arguments.
   */
  protected ListScreenBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView itemsList, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout contentContainer, @NonNull AppCompatTextView emptyStateText,
      @NonNull UnknownErrorLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.btnStartWorkout = titleText;
    this.itemsList = itemsList;
    this.recycler = itemsList;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.emptyStateText = emptyStateText;
    this.titleBar = titleBar;
    this.unknownError = titleBar;
  }
}
