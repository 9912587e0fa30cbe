package app.resources;

import com.jalvivo.bettermen.R;

/**
 * Styleable arrays of the app's custom views.
 */
public final class StyleableAttrs {
    public static final int[] SettingsOptionView = R.styleable.SettingsOptionView;

    private StyleableAttrs() {
    }
}
