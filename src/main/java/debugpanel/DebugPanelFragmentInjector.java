/*
 * Both setters must run before the fragment first calls getViewModel, or getViewModelProvider
 * throws.
 */
package debugpanel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link DebugPanelFragment}.
 */
public final class DebugPanelFragmentInjector {
    public static void setGestureDetector(DebugPanelFragment fragment, ThreeFingerLongPressDetector gestureDetector) {
        fragment.gestureDetector = gestureDetector;
    }
    public static void setViewModelProvider(DebugPanelFragment fragment, Provider<DebugPanelViewModel> viewModelProvider) {
        fragment.viewModelProvider = viewModelProvider;
    }
}
