/*
 * Fold operation that rebuilds a context element by element, replacing each
 * CopyableThreadContextElement with its copyForChild() copy and adding every other element
 * unchanged.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

internal object CopyElementFold : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(result: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        if (element is CopyableThreadContextElement<*>) result + element.copyForChild()
        else result + element
}
