// Stand-in for the navigation constants of the shared debug-console library
// (lib.shared.debugconsole), which no registry serves.
package lib.shared.debugconsole.core.presentation.ui.fragments;

public final class ConsoleNavigation {
    // The back-stack entry the console's screens are added under.
    public static final String BACK_STACK_NAME = "debug_console";

    private ConsoleNavigation() {
    }
}
