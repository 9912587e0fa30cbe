/*
 * Enum with two constants, ONBOARDING and PROFILE, and no fields or behavior.
 */
package registration;

public enum RegistrationSource {
    ONBOARDING,
    PROFILE
}
