/*
 * Maps activity ids to picker positions and labels, and picker positions back to OnboardingMode
 * values.
 */
package ui.activity;

import app.onboarding2.OnboardingMode;

public interface ActivityTypeMapper {
   String labelForId(int id);

   int positionForId(int id);

   OnboardingMode typeForPosition(int position);
}
