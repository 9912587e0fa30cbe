/*
 * Static setter that puts the presenter into LorroNoActivity's public presenter field.
 */
package lorrono;

import com.jalvivo.bettermen.presentation.view.settings.personal.zones.LorroNoActivity;

public final class LorroNoInjector {
    public static void setPresenter(LorroNoActivity lorroNoActivity, LorroNoPresenter lorroNoPresenter) {
        lorroNoActivity.presenter = lorroNoPresenter;
    }
}
