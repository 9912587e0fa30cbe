/*
 * Receives the message to show with the user id, or -1 when the user properties failed to load.
 */
package app.feedback;

public interface FeedbackView {
    void showMessage(long userId, String message);
}
