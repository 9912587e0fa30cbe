/*
 * Converts between OnboardingMode ids, picker positions 0 to 2 and short display labels.
 * positionForId and typeForPosition are inverses: HERO maps to 0, LIGHT to 1 and NEWBIE to 2.
 * Labels are read from string resources through the stored Context and shortened by truncate.
 */
package ui.activity;

import android.content.Context;

import app.onboarding2.OnboardingMode;

import com.jalvivo.bettermen.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ActivityTypeMapperImpl implements ActivityTypeMapper {
   private final Context context;

   public ActivityTypeMapperImpl(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   // Labels longer than 10 characters are cut and end with an ellipsis.
   private final String truncate(String text) {
      String result;
      if (text.length() > 10) {
         StringBuilder builder = new StringBuilder();
         // Example: a 14-character label becomes its first 10 characters plus an ellipsis, 11
         // characters in total. A label of exactly 10 characters is returned unchanged.
         builder.append(StringsKt.take(text, 10));
         builder.append('\u2026');
         result = builder.toString();
      } else {
         result = text;
      }

      return result;
   }

   @Override
   public int positionForId(int id) {
      int position;
      // NEWBIE maps to 2 and LIGHT to 1 even though the cases are listed in a different order.
      // This keeps the mapping matched with typeForPosition.
      switch (OnboardingMode.Companion.fromId(id)) {
         case HERO:
            position = 0;
            break;
         case NEWBIE:
            position = 2;
            break;
         case LIGHT:
            position = 1;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return position;
   }

   @Override
   public OnboardingMode typeForPosition(int position) {
      OnboardingMode type;
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               // Any position other than 0, 1 or 2, including negatives, throws
               // IllegalStateException with the position in the message.
               StringBuilder builder = new StringBuilder();
               builder.append("Could not define physical activity type by position ");
               builder.append(position);
               throw new IllegalStateException(builder.toString());
            }

            type = OnboardingMode.NEWBIE;
         } else {
            type = OnboardingMode.LIGHT;
         }
      } else {
         type = OnboardingMode.HERO;
      }

      return type;
   }

   @Override
   public String labelForId(int id) {
      String label;
      if (id == OnboardingMode.HERO.getId()) {
         label = this.truncate(this.context.getText(R.string.workout_hero).toString());
      } else if (id == OnboardingMode.LIGHT.getId()) {
         label = this.truncate(this.context.getText(R.string.light_mode).toString());
      } else if (id == OnboardingMode.NEWBIE.getId()) {
         label = this.truncate(this.context.getText(R.string.newbe).toString());
      } else {
         // An id matching none of the three modes yields null, so callers must handle a null
         // label.
         label = null;
      }

      return label;
   }
}
