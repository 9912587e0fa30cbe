/*
 * setViewPager attaches the page listener and builds one dot per page, and each page selection
 * recolors the dots. dataSetObserver rebuilds the dots when the adapter's data changes. Nothing
 * here registers that observer with the adapter; it is only handed out by getDataSetObserver, so
 * the caller must register it.
 */
package com.jalvivo.bettermen.presentation.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvivo.bettermen.R;

/**
 * A row of dots, one per page of a ViewPager, the selected page's dot marked.
 */
public class CircleIndicator extends LinearLayout {
  private ViewPager viewPager;

  private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      selectDot(position);
    }
  };

  private final DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      createDots();
    }
  };

  public CircleIndicator(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
  }

  public CircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
  }

  public DataSetObserver getDataSetObserver() {
    return dataSetObserver;
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    // Removing the listener before adding it keeps it from being attached twice when the same
    // pager is set again.
    viewPager.removeOnPageChangeListener(pageChangeListener);
    viewPager.addOnPageChangeListener(pageChangeListener);
    createDots();
  }

  private void createDots() {
    removeAllViews();
    PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
    // With no pager or no adapter the count is 0, so all dots are removed and none are added.
    int count = adapter == null ? 0 : adapter.getCount();
    int size = getResources().getDimensionPixelSize(R.dimen.circle_indicator_size);
    for (int i = 0; i < count; i++) {
      View dot = new View(getContext());
      LayoutParams params = new LayoutParams(size, size);
      // Half a dot of margin on each side leaves one full dot of space between neighbours. For
      // example, size 8 px gives 4 px per side and 8 px between dots.
      params.leftMargin = size / 2;
      params.rightMargin = size / 2;
      addView(dot, params);
    }
    // The current page is marked straight away because newly built dots have no background until
    // selectDot sets one.
    selectDot(viewPager == null ? 0 : viewPager.getCurrentItem());
  }

  private void selectDot(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      // A position outside the dot range leaves every dot unselected.
      getChildAt(i).setBackgroundResource(i == position ? R.drawable.circle_indicator_selected : R.drawable.circle_indicator_unselected);
    }
  }
}
