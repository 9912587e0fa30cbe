/*
 * Starts another activity from an Activity. It first overwrites the intent's flags with the
 * new-task and clear-task pair, so the started activity replaces the whole back stack.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class IntentExtensionsKt {
    public static final void startActivityClearingStack(Activity $this$startActivityClearingStack, Intent intent) {
        Intrinsics.checkNotNullParameter($this$startActivityClearingStack, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        $this$startActivityClearingStack.startActivity(intent);
    }
}
