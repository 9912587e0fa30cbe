/*
 * Robolectric tests that build two custom views from attribute sets inside a bare Activity, under
 * the plain Application rather than the app's own, then check the text they show and how a tap on
 * a tile changes the selection.
 */
package com.obvibex.betterdesign.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvivo.bettermen.R;
import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView;
import com.obvibex.betterdesign.views.tile.PurchaseTilesView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tiles.TileSelection;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DesignViewsTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pulsatingButtonShowsItsText() {
        // The AppCompat theme is set before the view is built, because AppCompat widgets require
        // one.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Buy").addAttribute(R.attr.shape, "rectangle").build();
        PulsatingButtonView button = new PulsatingButtonView(activity, attrs);
        assertEquals("Buy", ((AppCompatTextView) button.findViewById(R.id.tvButton)).getText().toString());
    }

    @Test
    public void tappingATileSelectsItAndTellsTheListener() {
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.selectedItem, "first").addAttribute(R.attr.secondPrice, "$9.99").build();
        PurchaseTilesView tiles = new PurchaseTilesView(activity, attrs);
        List<TileSelection> picked = new ArrayList<>();
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        tiles.setSelectionListener(item -> { picked.add(item); return kotlin.Unit.INSTANCE; });
        View second = tiles.findViewById(R.id.containerSecond);
        // The tiles start with the first selected, so after this tap both the view's state and the
        // listener must report SECOND.
        second.performClick();
        assertEquals(TileSelection.SECOND, tiles.getSelectedItem());
        assertEquals(TileSelection.SECOND, picked.get(0));
        assertEquals("$9.99", ((AppCompatTextView) tiles.findViewById(R.id.tvSecondPrice)).getText().toString());
    }
}
