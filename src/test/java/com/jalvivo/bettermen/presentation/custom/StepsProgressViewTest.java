/*
 * Builds a StepsProgressView with no layout, sets its two colors and marks step 2 of 5 as current,
 * then reads the children's background colors. Child 2 must have the activated color and child 4
 * the default one. A plain Application runs the test, so the view is built without the app's
 * dependency graph.
 */
package com.jalvivo.bettermen.presentation.custom;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StepsProgressViewTest {
    @Test
    public void theStepsUpToTheCurrentOneAreActivated() {
        StepsProgressView view = new StepsProgressView(RuntimeEnvironment.getApplication(), null);
        view.setActivatedColor(0xFF00FF00);
        view.setDefaultColor(0xFF888888);
        // Five steps and four dividers make 9 children.
        view.setCurrentStep(2, 5);
        // Five steps with four dividers between them.
        assertEquals(9, view.getChildCount());
        assertEquals(0xFF00FF00, ((ColorDrawable) view.getChildAt(2).getBackground()).getColor());
        assertEquals(0xFF888888, ((ColorDrawable) view.getChildAt(4).getBackground()).getColor());
    }
}
