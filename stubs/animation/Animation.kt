// Stand-ins for the UI toolkit's animation types (outside code), written from their callers: plain
// stand-ins, with Compose state and kotlinx.coroutines' delay under them.
package animation

import androidx.compose.runtime.mutableStateOf
import checks.FloatBox
import continuations.Resumable
import coroutines.Scope
import flowadapters.ScopedAction
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import runtime.MutableValueState

class AnimSpec(@JvmField val durationMillis: Long)

/** A value that animates to a target: it takes the target at the end of the spec's duration. */
class AnimatedValue(initial: Any?) {
    val target = mutableStateOf(initial)
    private var value = initial

    fun currentValue() = value

    companion object {
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimSpec, continuation: Resumable): Any? =
            suspend {
                animated.target.value = target
                delay(spec.durationMillis)
                animated.value = target
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

object AnimationDefaults {
    @JvmField val marker = Unit
}

/** One frame: the tracker takes the scope's duration scale and the ticker gets the frame time. */
class FrameStep(state: MutableValueState, private val ticker: FrameTicker, private val tracker: FloatBox, private val scope: Scope, kind: Int) :
    (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        tracker.value = ScopedAction(16, scope)() as Float
        ticker.onFrame(frameNanos)
    }
}

fun interface FrameTicker {
    fun onFrame(frameNanos: Long)
}

class PositiveScalePredicate(arity: Int, completion: Resumable?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scale: Any?) = scale as Float > 0f
}
