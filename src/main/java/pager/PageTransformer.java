package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the side cards of a pager that shows its neighbours: the centred page is at full size,
 * a page one position away at MIN_SCALE.
 */
public class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
