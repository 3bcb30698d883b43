// Stand-ins for the UI toolkit's animation types (outside code), written from their callers: plain
// stand-ins, with Compose state and kotlinx.coroutines' delay under them.
package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import coroutines.Scope
import flowadapters.ScopedAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class AnimSpec(@JvmField val durationMillis: Long)

/** A value that animates to a target: it takes the target at the end of the spec's duration. */
class AnimatedValue(initial: Any?) {
    val target = mutableStateOf(initial)
    private var value = initial

    fun currentValue() = value

    companion object {
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimSpec, continuation: Continuation<Any?>): Any? =
            suspend {
                animated.target.value = target
                // The value jumps once the delay ends; Compose's Animatable moves it every frame.
                delay(spec.durationMillis)
                animated.value = target
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** One frame: the tracker takes the scope's duration scale and the ticker gets the frame time. */
class FrameStep(state: MutableState<Any?>, private val ticker: FrameTicker, private val tracker: Ref.FloatRef, private val scope: Scope, kind: Int) :
    (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        tracker.element = ScopedAction(16, scope)() as Float
        ticker.onFrame(frameNanos)
    }
}

fun interface FrameTicker {
    fun onFrame(frameNanos: Long)
}

class PositiveScalePredicate(arity: Int, completion: Continuation<Any?>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scale: Any?) = scale as Float > 0f
}
