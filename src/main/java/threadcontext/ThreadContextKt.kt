/*
 * Sets ThreadContextElement values on the current thread and later undoes them.
 * updateThreadContext returns a state for restoreThreadContext with the same context: the
 * NO_THREAD_ELEMENTS marker, the single element's old value, or a ThreadState of elements and
 * their old values.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = NoThreadElementsMarker("NO_THREAD_ELEMENTS")

@Suppress("UNCHECKED_CAST")
public fun updateThreadContext(
  context: CoroutineContext,
  oldState: Any?
): Any? {
  @Suppress("NAME_SHADOWING")
  val oldState = oldState ?: countElements(context)
  return when {
    // very common case that include dispatchers that don't have ThreadContextElement
    oldState === 0 -> NO_THREAD_ELEMENTS
    oldState is Int -> context.fold(ThreadState(context, oldState)) { threadState, element ->
      if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(threadState.context)
        threadState.values[threadState.index] = oldValue
        threadState.elements[threadState.index] = element as ThreadContextElement<Any?>
        threadState.index++
      }
      threadState
    }
    else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
  }
}

/**
 * Yields 0 for none, the element itself for one, and the count otherwise. With two, the first step
 * returns the element and the second turns it into 1 + 1 = 2.
 */
fun countElements(context: CoroutineContext) =
  context.fold(0) { count, element ->
    if (element is ThreadContextElement<*>) {
      val elements = if (count is Int) count else 1
      if (elements == 0) element else elements + 1
    } else {
      count
    }
  }

@Suppress("UNCHECKED_CAST")
public fun restoreThreadContext(
  context: CoroutineContext,
  oldState: Any?
) {
  when {
    // very common case that include dispatchers that don't have ThreadContextElement
    oldState === NO_THREAD_ELEMENTS -> return
    oldState is ThreadState -> {
      // Restores in reverse installation order.
      for (i in oldState.elements.size - 1 downTo 0) {
        val element = oldState.elements[i]!!
        val oldValue = oldState.values[i]
        element.restoreThreadContext(context, oldValue)
      }
    }
    else -> {
      // With one element, oldState is that element's old value, so the element is found again in
      // the context to restore it.
      context.fold<ThreadContextElement<*>?>(null) { found, element ->
        found ?: if (element is ThreadContextElement<*>) element else null
      }.let { (it as ThreadContextElement<Any?>).restoreThreadContext(context, oldState) }
    }
  }
}
