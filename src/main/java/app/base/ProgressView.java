package app.base;

/**
 * Views that can show and hide a progress indicator.
 */
public interface ProgressView {
    void showProgress();

    void hideProgress();
}
