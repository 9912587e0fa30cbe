package com.jalvivo.bettermen.presentation.view.profile.weightScale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import app.scale.Point2;
import app.scale.ScaleVm;

/**
 * The profile's weight scale: the six marks of a ScaleVm from the limit to the target, a bar filled
 * up to the progress, and the current weight above it. An inactive scale draws the bare bar.
 */
public final class WeightScaleView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleVm scaleVm = new ScaleVm();

    public WeightScaleView(Context context) {
        this(context, null);
    }

    public WeightScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setScaleVm(ScaleVm scaleVm) {
        this.scaleVm = scaleVm;
        invalidate();
    }

    public ScaleVm getScaleVm() {
        return scaleVm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + textPaint.getTextSize();
        float right = getWidth() - getPaddingRight() - textPaint.getTextSize();
        float barTop = getHeight() / 2f - 4;
        float barBottom = getHeight() / 2f + 4;
        canvas.drawRect(left, barTop, right, barBottom, barPaint);
        if (!scaleVm.getActive()) {
            return;
        }
        float progressX = left + (right - left) * (float) (scaleVm.getProgress() / 100d);
        canvas.drawRect(left, barTop, progressX, barBottom, progressPaint);
        if (scaleVm.getCurrentWeightLabel() != null) {
            canvas.drawText(scaleVm.getCurrentWeightLabel(), progressX, barTop - textPaint.getTextSize(), textPaint);
        }
        List<Point2> points = scaleVm.getPoints();
        if (points == null || points.size() < 2) {
            return;
        }
        // The marks are evenly spaced: each of the gaps between them is an equal share of the progress.
        for (int i = 0; i < points.size(); i++) {
            float x = left + (right - left) * i / (points.size() - 1);
            canvas.drawText(points.get(i).getLabel(), x, barBottom + textPaint.getTextSize() * 1.5f, textPaint);
        }
    }
}
