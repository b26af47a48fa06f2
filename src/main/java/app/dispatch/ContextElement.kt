/*
 * Empty coroutine context element whose companion object serves as its own lookup key.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContextElement>

    override val key: CoroutineContext.Key<ContextElement>
        get() = Key
}
