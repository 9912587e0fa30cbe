package app.jalbenix;

/**
 * Told when the exercise info dialog is closed.
 */
public interface DismissListener {
    void onDismissed();
}
