/*
 * Stateless helpers that turn onboarding values into display text or string resource ids: a weight
 * normalizer with unit defaults, a number formatter that drops decimals on whole values, and
 * mappers from a diet number, a mode and a goal to title resources.
 */
package onboarding2;

import app.common.UnitConverter;

import app.goal.GoalType;

import app.onboarding2.OnboardingMode;

import com.jalvivo.bettermen.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class OnboardingFormattersKt {
  // A missing weight (0) falls back to a default; otherwise it is converted when inPounds is set
  public static final double normalizeWeight(double weight, boolean inPounds) {
    // Only an exact 0.0 counts as missing and yields 170 in pounds or 75 otherwise; 80 with
    // inPounds becomes kgToPounds(80), and 80 without it stays 80.
    int isZero = 1;
    if (inPounds) {
      if (!(weight != 0.0d ? false : true)) {
        isZero = 0;
      }
      return (double)isZero != 0 ? 170.0d : UnitConverter.instance.kgToPounds(weight);
    }
    if (!(weight != 0.0d ? false : true)) {
      isZero = 0;
    }
    return (double)isZero != 0 ? 75.0d : weight;
  }

  // Whole numbers are printed without decimals
  public static final String formatNumber(double value, int decimals) {
    String format;
    int whole = 1;
    // value % 1.0 is zero for whole numbers, so 72.0 prints as "72", while 72.34 with one decimal
    // prints "72.3"; String.format uses the default locale, so the decimal separator can differ.
    if (!(value % ((double)1.0f) == 0.0f)) {
      whole = 0;
    }
    if (whole != 0) {
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      format = String.format("%.0f", Arrays.copyOf(new Object[] {
        Double.valueOf(value)
      }, 1));
    } else {
      String str = "%." + decimals + 'f';
      StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
      format = String.format(str, Arrays.copyOf(new Object[] {
        Double.valueOf(value)
      }, 1));
    }
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    return format;
  }

  // Default-argument bridge: bit 0 of the mask selects one decimal
  public static String formatNumber$default(double value, int decimals, int mask, Object marker) {
    // Bit 0 set means the caller left decimals at its default, so the passed value is ignored and
    // 1 is used.
    if ((mask & 1) != 0) {
      decimals = 1;
    }
    return formatNumber(value, decimals);
  }

  public static final int getDietTypeTitleRes(int dietType) {
    // 2, 3 and 4 pick vegetarian, gluten free and lactose free; 1 and any other number fall back
    // to no preference.
    if (dietType != 1) {
      if (dietType != 2) {
        if (dietType != 3) {
          if (dietType != 4) {
            return R.string.profile_menu_type_no_preference;
          }
          return R.string.profile_menu_type_lactose_free;
        }
        return R.string.profile_menu_type_gluten_free;
      }
      return R.string.profile_menu_type_vegetarian;
    }
    return R.string.profile_menu_type_no_preference;
  }

  public static final int getModeTitleRes(OnboardingMode onboardingMode) {
    if (onboardingMode == OnboardingMode.HERO) {
      return R.string.workout_hero;
    }
    if (onboardingMode == OnboardingMode.NEWBIE) {
      return R.string.newbe;
    }
    // Any other mode, null included, gets the light title.
    return R.string.light_mode;
  }

  public static final int getGoalTitleRes(GoalType goalType) {
    // Everything but MUSCLE_GAIN, null included, maps to weight loss.
    return goalType == GoalType.MUSCLE_GAIN ? R.string.onboarding_goal_muscle_gain : R.string.onboarding_goal_weight_loss;
  }
}
