// Stand-in for the view ids of the shared debug-console library (lib.shared.debugconsole), which no
// registry serves. The ids are the app's own, from res/layout/debug_console_activity.xml.
package lib.shared.debugconsole.core;

import com.jalvivo.bettermen.R;

public final class ConsoleIds {
    public static final int ll_debug_container = R.id.ll_debug_container;

    private ConsoleIds() {
    }
}
