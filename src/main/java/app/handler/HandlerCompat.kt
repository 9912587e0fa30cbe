package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates Handlers, asynchronous ones where the platform allows it, and holds the dispatcher
 * for the main thread.
 */
object HandlerCompat {
    @Volatile
    private var choreographer: Choreographer? = null

    // Null when no dispatcher could be created for the main looper.
    val mainDispatcher: HandlerDispatcher? =
        run {
            try {
                // Any failure, including a reflection error from createHandler, leaves
                // mainDispatcher null instead of failing initialization of the object.
                createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
            } catch (ignored: Throwable) {
                null
            }
        }

    /**
     * Create a Handler.
     * @param looper The Looper to use in the Handler
     * @param async If true create an async Handler where the platform supports it, otherwise a
     * sync handler
     * @return A new Handler
     */
    fun createHandler(
        looper: Looper,
        async: Boolean
    ): Handler {
        return if (!async) {
            Handler(looper)
        } else {
            val result: Any?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Handler.createAsync exists from API 28 and is looked up reflectively.
                result = Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper)
                result as Handler
            } else {
                // Below API 28 the constructor taking an async flag is not public, so it is found
                // reflectively. When it is absent, a synchronous Handler is returned.
                val handlerClass = Handler::class.java
                try {
                    val constructor =
                        handlerClass.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    return constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }
}
