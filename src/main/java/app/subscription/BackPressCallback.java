/*
 * Treats a back press on the subscription screen like a tap on its close icon by calling the
 * presenter's onGiftDismissed.
 */
package app.subscription;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    final boolean enabled;
    final SubscriptionFragment fragment;

    public BackPressCallback(boolean enabled, SubscriptionFragment fragment) {
        super(true);
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.getPresenter().onGiftDismissed();

        // With enabled true the callback unregisters itself after the first press, so later
        // presses go to the next handler.
        if (enabled) {
            remove();
        }
    }
}
