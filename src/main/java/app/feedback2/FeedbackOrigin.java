/*
 * Lists the three places feedback can come from: settings, workout or profile.
 */
package app.feedback2;

public enum FeedbackOrigin {
    SETTINGS,
    WORKOUT,
    PROFILE
}
