package app.coroutine.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker

/**
 * Always null, whatever the context holds.
 */
public val CoroutineContext.coroutineName: String?
    get() = null

/**
 * Creates a context for a coroutine of this scope. [Dispatchers.Default] is added when the result
 * has no [ContinuationInterceptor].
 */
public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // isNewCoroutine is true, so copyable elements not overridden get their child copy.
    val combined = coroutineContext.foldCopies(context, true)
    // Default is added only when the result has no interceptor.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

/**
 * Folds two contexts properly applying [CopyableThreadContextElement] rules.
 */
private fun CoroutineContext.foldCopies(addedContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val hasElements = hasCopyableElements()
    val addedHasElements = addedContext.hasCopyableElements()
    // With no copyable elements on either side, a plain merge is enough.
    if (!hasElements && !addedHasElements) return this + addedContext
    // Elements of addedContext that were not merged into an element of this context
    var leftoverContext = addedContext
    val folded = fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        // A same-key element from addedContext is merged into this one and removed from the
        // leftovers so it is not added twice.
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            // Only a new coroutine gets a copy; otherwise the element is shared.
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            leftoverContext = leftoverContext.minusKey(element.key)
            result + element.mergeForChild(newElement)
        }
    }
    if (addedHasElements) {
        // Copyable elements found only in addedContext are always copied.
        leftoverContext = leftoverContext.fold(EmptyCoroutineContext, CopyElementFold)
    }
    // Leftovers go on the right, so they replace same-key elements of this context.
    return folded + leftoverContext
}

private fun CoroutineContext.hasCopyableElements(): Boolean = fold(false, ContainsCopyableElement)

/**
 * Walks up the caller frames until an [UndispatchedCoroutine] is found; stops at a [DispatchedCoroutine]
 * or when there is no caller frame.
 */
internal fun CoroutineStackFrame.findUndispatchedCoroutine(): UndispatchedCoroutine<*>? {
    var frame: CoroutineStackFrame = this
    while (true) {
        // The starting frame is checked only for DispatchedCoroutine; the search begins from its
        // caller.
        if (frame is DispatchedCoroutine<*>) return null
        frame = frame.callerFrame ?: return null
        if (frame is UndispatchedCoroutine<*>) return frame
    }
}

/**
 * Saves the thread context in the undispatched coroutine above this continuation, if the context
 * carries the [UndispatchedMarker].
 */
internal fun <T> Continuation<T>.updateUndispatchedResult(
    context: CoroutineContext,
    oldValue: Any?
): UndispatchedCoroutine<*>? {
    // Returns null unless this continuation is a stack frame and the context carries the marker.
    if (this !is CoroutineStackFrame || context[UndispatchedMarker] == null) return null
    val candidate = findUndispatchedCoroutine()
    candidate?.saveThreadContext(context, oldValue)
    return candidate
}
