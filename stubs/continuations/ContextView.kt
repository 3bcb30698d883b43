// Stand-in for the coroutine context as Kotlin's suspend lambdas read it (outside code), written from its callers.
package continuations

import kotlin.coroutines.CoroutineContext

/** A coroutine context as a suspend block reads it. */
class ContextView(context: CoroutineContext) : CoroutineContext by context {
    fun <E : CoroutineContext.Element> elementFor(key: CoroutineContext.Key<E>): E? = get(key)
}
