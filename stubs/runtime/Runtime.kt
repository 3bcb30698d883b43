// Stand-ins for Compose runtime types and lambdas (outside code), written from their callers; Compose's
// MutableState, MonotonicFrameClock and snapshotFlow do the work, the scroll and drag blocks are plain.
package runtime

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import drag.DragCallbacks
import drag.DragOrientation
import gestures.ScrollDelta
import gestures.ScrollTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.emitAll
import ui.PointerScope

/** Kind 1, the only one called: true while the command is not START. */
class CompareBlock(arity: Int, completion: Continuation<Any?>?, kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(command: Any?) = command != SharingCommand.START
}

class FrameClocks(private val clock: MonotonicFrameClock) {
    fun awaitFrame(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { clock.withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        // With no clock in the context this throws NullPointerException; Compose throws
        // IllegalStateException.
        fun clockOf(context: CoroutineContext) = FrameClocks(context[MonotonicFrameClock]!!)
    }
}

/**
 * Kind 1: scrolls the target (third) by the delta (first). Kind 6: hands each pointer event of the
 * scope (first) that the filter (second) accepts to the callbacks (third) with the orientation (fourth),
 * until the events end.
 */
class RuntimeSuspendBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (kind == 1) {
            (third as ScrollTarget).offset += (first as ScrollDelta).value
            return Unit
        }
        for (event in (first as PointerScope).events) {
            if ((second as (Any?) -> Any?)(event) == true) (third as DragCallbacks).onDrag(fourth as DragOrientation, event)
        }
        return Unit
    }
}

/** snapshotFlow(action)'s body. */
class SnapshotReadBlock(private val action: () -> Any?, completion: Continuation<Any?>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(snapshotFlow(action))
}
