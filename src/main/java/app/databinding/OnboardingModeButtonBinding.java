/*
 * Wraps one mode card. bind finds its primary and secondary text views by id and returns a holder
 * for them, or throws if either one is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvivo.bettermen.R;

/**
 * View binding of layout_onboarding_mode_button: one selectable card of the workout mode step,
 * with its primary and secondary text.
 */
public final class OnboardingModeButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private OnboardingModeButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingModeButtonBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a missing secondaryText is reported under its own
        // name rather than under primaryText's.
        int id = R.id.primaryText;
        TextView primaryText = rootView.findViewById(id);
        if (primaryText != null) {
            id = R.id.secondaryText;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText != null) {
                // The given root must be a LinearLayout; a root of any other type fails this cast.
                return new OnboardingModeButtonBinding((LinearLayout) rootView, primaryText, secondaryText);
            }
        }
        // getResourceName turns the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
