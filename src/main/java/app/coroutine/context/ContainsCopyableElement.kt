/*
 * Fold operation that reports whether any context element is a CopyableThreadContextElement; once
 * true, the accumulated result stays true.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

internal object ContainsCopyableElement : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean =
        result || element is CopyableThreadContextElement<*>
}
