package app.base;

/**
 * Views that show the two error states. Despite the names, implementers show the unknown-error
 * state in showProgress and the lost-connection state in hideProgress; ErrorPresenter picks one.
 */
public interface ProgressView {
    void showProgress();

    void hideProgress();
}
