// Stand-in for Kotlin's result helpers and the gesture runner (outside code), written from their callers.
package results

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tracking.GestureState

object Helpers {
    /** Throws the failure when result is a failed Result, as a resumed suspend body does. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    /** Runs a drag block for the gesture: a plain stand-in. */
    fun runGesture(gesture: GestureState, block: suspend () -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { block() }.startCoroutineUninterceptedOrReturn(continuation)
}
