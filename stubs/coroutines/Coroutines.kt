// Stand-ins for kotlinx.coroutines' CoroutineScope and helpers and Kotlin's KotlinNothingValueException
// (outside code), written from their callers.
package coroutines

import jobs.JobHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

class Scope(scope: CoroutineScope) : CoroutineScope by scope {
    fun scopeContext() = coroutineContext
}

object CoroutineUtils {
    fun jobOf(context: CoroutineContext) = JobHandle(context.job)

    /** Runs block in a child scope (coroutineScope) and hands back its result. */
    fun scoped(block: suspend () -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope { block() } }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Thrown where a call that never returns normally has returned. */
class NothingReturnedException : RuntimeException()
