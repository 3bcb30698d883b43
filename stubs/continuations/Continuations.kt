// Stand-ins for Kotlin's continuation and coroutine context types (outside code), written from their
// callers.
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Resumable = Continuation<Any?>

object EmptyContext {
    @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

/** A coroutine context as a suspend block reads it. */
class ContextView(context: CoroutineContext) : CoroutineContext by context {
    fun <E : CoroutineContext.Element> elementFor(key: CoroutineContext.Key<E>): E? = get(key)
}
