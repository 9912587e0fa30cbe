// Stand-in for the layouts of the shared debug-console library (lib.shared.debugconsole), which no
// registry serves. The layout is the app's own res/layout/debug_console_activity.xml.
package lib.shared.debugconsole.core;

import com.jalvivo.bettermen.R;

public final class ConsoleLayouts {
    public static final int debug_console_activity = R.layout.debug_console_activity;

    private ConsoleLayouts() {
    }
}
