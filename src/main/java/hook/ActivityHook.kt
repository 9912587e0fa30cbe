package hook

import android.app.Activity
import java.util.WeakHashMap

/**
 * The hook of one activity, taken before its super.onCreate. One hook per activity, released with
 * the activity.
 */
class ActivityHook private constructor(val activity: Activity) {

    companion object {
        private val hooks = WeakHashMap<Activity, ActivityHook>()

        @JvmStatic
        fun get(activity: Activity): ActivityHook = synchronized(hooks) {
            hooks.getOrPut(activity) { ActivityHook(activity) }
        }
    }
}
