/*
 * Lists four feedback kinds, pairing settings, workout and profile with a contact-us entry.
 */
package app.feedback2;

public enum FeedbackType {
    SETTINGS_FEEDBACK,
    WORKOUT_FEEDBACK,
    SETTINGS_CONTACT_US,
    PROFILE_FEEDBACK
}
