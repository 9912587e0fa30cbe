/*
 * View binding for the workout-mode screen. inflate builds the tree, and bind looks up the content
 * column and the three included mode cards by id, wrapping each card in its own card binding. bind
 * checks the views one at a time and stops at the first missing one, reporting its resource name
 * in a NullPointerException. Nothing is cached or observed; the object only holds the views it
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivo.bettermen.R;

/**
 * View binding of fragment_onboarding_mode, the workout mode step: the content column and its
 * three mode cards (hero, light, newbie).
 */
public final class OnboardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final OnboardingModeButtonBinding heroMode;

    @NonNull
    public final OnboardingModeButtonBinding lightMode;

    @NonNull
    public final OnboardingModeButtonBinding newbieMode;

    private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentView,
            @NonNull OnboardingModeButtonBinding heroMode, @NonNull OnboardingModeButtonBinding lightMode,
            @NonNull OnboardingModeButtonBinding newbieMode) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.heroMode = heroMode;
        this.lightMode = lightMode;
        this.newbieMode = newbieMode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view afterwards. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_onboarding_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so on a failed lookup the message below names
        // that view. For example, a tree with contentView but no heroMode reports heroMode.
        int id = R.id.contentView;
        LinearLayout contentView = rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.heroMode;
            View heroMode = rootView.findViewById(id);
            if (heroMode != null) {
                OnboardingModeButtonBinding binding_heroMode = OnboardingModeButtonBinding.bind(heroMode);
                id = R.id.lightMode;
                View lightMode = rootView.findViewById(id);
                if (lightMode != null) {
                    OnboardingModeButtonBinding binding_lightMode = OnboardingModeButtonBinding.bind(lightMode);
                    id = R.id.newbieMode;
                    View newbieMode = rootView.findViewById(id);
                    if (newbieMode != null) {
                        OnboardingModeButtonBinding binding_newbieMode = OnboardingModeButtonBinding.bind(newbieMode);
                        // The root is cast to RelativeLayout, so a root of any other type throws
                        // ClassCastException here.
                        return new OnboardingBinding((RelativeLayout) rootView, contentView, binding_heroMode,
                                binding_lightMode, binding_newbieMode);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
