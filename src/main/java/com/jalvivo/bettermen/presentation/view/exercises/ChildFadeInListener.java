/*
 * Staggers a one-time fade-in over whatever children the recycler holds at its next pre-draw.
 */
package com.jalvivo.bettermen.presentation.view.exercises;

import android.view.View;
import android.view.ViewTreeObserver;

import app.databinding.ListScreenBinding;

/** Fades in the list's children one after another before the first draw. */
public final class ChildFadeInListener implements ViewTreeObserver.OnPreDrawListener {

  final ListScreenBinding binding;

  ChildFadeInListener(ListScreenBinding listScreenBinding) {
    this.binding = listScreenBinding;
  }

  @Override
  public boolean onPreDraw() {
    // The listener removes itself first, so the animation runs once for each listener that is
    // registered.
    this.binding.recycler.getViewTreeObserver().removeOnPreDrawListener(this);

    for (int i = 0, childCount = this.binding.recycler.getChildCount(); i < childCount; ++i) {
      View v = this.binding.recycler.getChildAt(i);
      v.setAlpha(0);
      // For example, child 3 starts after 150 ms and reaches full opacity at 450 ms.
      v.animate().alpha(1).setDuration(300).setStartDelay(i * 50L).start();
    }
    // Returning true lets this frame draw.
    return true;
  }
}
