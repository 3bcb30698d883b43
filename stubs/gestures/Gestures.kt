// Stand-ins for the UI toolkit's scroll and drag gesture types (outside code), written from their callers:
// plain stand-ins, with kotlinx.coroutines' Mutex under the scroll.
package gestures

import coroutines.Scope
import interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tracking.GestureState

class ScrollDelta(@JvmField val value: Float)

class ScrollTarget {
    @JvmField var offset = 0f
}

class ScrollNode {
    @JvmField var scrolling = false
    @JvmField var pending = false
    @JvmField val mutex = ScrollMutex()
    @JvmField val completer = ScrollCompleter()
}

class ScrollMutex : Mutex by Mutex() {
    /** Runs block under the lock; the priority is not used here. */
    fun mutate(priority: Int, block: suspend () -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { withLock { block() } }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Records its calls: "flush", then the cause given to finish, or "finish" for none. */
class ScrollCompleter {
    @JvmField val log = mutableListOf<Any>()

    fun flush() {
        log += "flush"
    }

    fun finish(cause: Throwable?) {
        log += cause ?: "finish"
    }
}

class GestureBridge(private val gesture: GestureState) {
    fun dragBy(delta: Float) {
        gesture.offset += delta
    }
}

/** Marks the drag's start and stop on the interaction source around onDrag(scope, bridge). */
class DragBlock(
    private val scope: Scope,
    private val onDrag: (Any?, Any?, Any?) -> Any?,
    private val interactions: InteractionSource,
    private val bridge: GestureBridge,
    completion: Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        interactions.log += "start"
        suspendCoroutineUninterceptedOrReturn<Any?> { onDrag(scope, bridge, it) }
        interactions.log += "stop"
    }
}
