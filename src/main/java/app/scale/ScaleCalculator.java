/*
 * Builds the weight scale that ScaleVm carries. buildScale converts the three stored weights to
 * pounds when asked and returns the default inactive ScaleVm if any of them is not above zero.
 * Otherwise it lays out six marks: a limit mark, four evenly spaced steps starting at the initial
 * weight, and the target. It then finds the last mark the current weight has reached, and
 * computeProgress turns that index plus the fraction toward the next mark into a 0–100 value, 20
 * per mark.
 */
package app.scale;

import app.common.UnitConverter;

import app.entity.UserPropertiesEntity;

import app.log.LogFacade;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleCalculator {
    /**
     * "#.#" prints at most one decimal and drops a zero fraction (70.0 → "70"), while "#.0" always
     * prints one (70 → "70.0"); the constructor sets both to round half up.
     */
    private final DecimalFormat labelsFormat = new DecimalFormat("#.#");
    private final DecimalFormat weightFormat = new DecimalFormat("#.0");

    public ScaleCalculator() {
        this.labelsFormat.setRoundingMode(RoundingMode.HALF_UP);
        this.weightFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    private final double computeProgress(List<Point2> points, double weight, int index) {
        double minV = CollectionsKt.first(points).getValue();
        double maxV = CollectionsKt.last(points).getValue();
        double sign = Math.signum(maxV - minV);

        Point2 curr = points.get(index);

        // Multiplying by sign lets the same tests work whether the marks rise or fall. Index 5 is
        // the target mark, and returning here keeps points.get(index + 1) in range. If the first
        // and last marks are equal, sign is 0 and this branch always returns 100.
        if ((weight - maxV) * sign >= 0.0 || index == 5) {
            return 100.0;
        } else if ((weight - minV) * sign <= 0.0) {
            return 0.0;
        } else {
            double lowerValue = curr.getValue();
            double upperValue = points.get(index + 1).getValue();
            // With the marks from buildScale's example, index 2 and weight 76: 40 + 20 * ((76 −
            // 77.5) / (75 − 77.5)) = 40 + 12 = 52.
            return (20 * index) + (20 * ((weight - lowerValue) / (upperValue - lowerValue)));
        }
    }

    private final double roundValue(double value) {
        return UnitConverter.instance.roundToScale(value, 1);
    }

    public final ScaleVm buildScale(UserPropertiesEntity userPropertiesEntity, boolean usePounds) {
        Intrinsics.checkNotNullParameter(userPropertiesEntity, "userProperties");

        double initW = !usePounds ? userPropertiesEntity.getInitialWeight() : UnitConverter.instance.kgToPounds(userPropertiesEntity.getInitialWeight());
        double targetW = !usePounds ? userPropertiesEntity.getTargetWeight() : UnitConverter.instance.kgToPounds(userPropertiesEntity.getTargetWeight());
        double currW = !usePounds ? userPropertiesEntity.getWeight() : UnitConverter.instance.kgToPounds(userPropertiesEntity.getWeight());

        boolean active = (initW > 0.0 && targetW > 0.0 && currW > 0.0);
        if (!active) {
            return new ScaleVm(false, null, null, 0.0, 0, 0.0, 0.0, 0.0, 255, null);
        }

        List<Point2> pointsList = new ArrayList<>();
        // Example with kg values that roundValue is taken to leave unchanged: initial 80, target
        // 70 → delta −10, step −2.5, limit max(ceil(85), 35) = 85, marks [85, 80, 77.5, 75, 72.5,
        // 70].
        double delta = targetW - initW;
        double step = delta / 4;

        LogFacade.broadcaster.debug("step = " + step);

        // When step is positive, the limit is floor(initial − delta / 2) but never below 35 kg or
        // 77 lb; for example, 40 → 60 kg gives max(30, 35) = 35.
        double limitLine = Math.max((Math.signum(step) == -1.0) ? Math.ceil(initW - delta / 2) : Math.floor(initW - delta / 2), (usePounds) ? 77 : 35) ;
        double roundedLimit = roundValue(limitLine);
        String limitLabelValue = this.labelsFormat.format(roundedLimit);
        Intrinsics.checkNotNullExpressionValue(limitLabelValue, "labelsFormat.format(limitRounded)");
        pointsList.add(new Point2(roundedLimit, limitLabelValue));

        for (int i = 0; i < 4; i++) {
            double rawValue = i * step + initW;
            LogFacade.broadcaster.debug("value=" + rawValue);
            double roundedP = roundValue(rawValue);
            String label = this.labelsFormat.format(roundedP);
            Intrinsics.checkNotNullExpressionValue(label, "labelsFormat.format(roundedPoint)");
            pointsList.add(new Point2(roundedP, label));
        }

        double roundedTarget = roundValue(targetW);
        String targetL = this.labelsFormat.format(roundedTarget);
        Intrinsics.checkNotNullExpressionValue(targetL, "labelsFormat.format(targetRounded)");
        pointsList.add(new Point2(roundedTarget, targetL));

        double roundedCurr = roundValue(currW);
        int ix = -1;

        // Searching backwards, take the last point the current weight has reached in the scale's direction

        ListIterator<Point2> iterator = pointsList.listIterator(pointsList.size());
        while (iterator.hasPrevious()) {
            double v = iterator.previous().getValue();
            // With step −2.5 this accepts marks at or above the current weight. For weight 76, the
            // first hit from the end is 77.5, and nextIndex() after previous() gives its index, 2.
            // If step is 0, every mark passes and ix is 5.
            if ((roundedCurr - v) * Math.signum(step) >= 0.0) {
                ix = iterator.nextIndex();
                break;
            }
        }

        if (ix == -1) { ix = 0; }

        double progress = computeProgress(pointsList, roundedCurr, ix);
        String currLabel = this.weightFormat.format(roundedCurr);

        // limit receives the unrounded limitLine, while the first point holds its rounded value;
        // selectedIcon receives the reached mark's index.
        return new ScaleVm(active, pointsList, currLabel, progress, ix, limitLine, roundedCurr, roundedTarget);
    }
}
