package app.ui.util;

import android.app.Activity;
import android.content.Intent;

import wm.Intrinsics;

public final class IntentExtensionsKt {
    public static final void startActivityClearingStack(Activity $this$startActivityClearingStack, Intent intent) {
        Intrinsics.g($this$startActivityClearingStack, "<this>");
        Intrinsics.g(intent, "intent");
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        $this$startActivityClearingStack.startActivity(intent);
    }
}
