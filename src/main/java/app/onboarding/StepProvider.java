/*
 * Single-method contract that returns a step position as an int.
 */
package app.onboarding;

public interface StepProvider {
    int getStepIndex();
}
