/*
 * Holds the busy flag that the splash presenter resets after loading.
 */
package app.splash;

public final class SplashViewModel {
    public final void setBusy(boolean value) {
        this.busy = value;
    }

    private boolean busy;
}
