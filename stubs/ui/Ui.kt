// Stand-ins for the UI toolkit's InfiniteAnimationPolicy, MotionDurationScale and pointer input scope
// (outside code), written from their callers.
package ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * This stub lacks onInfiniteOperation, which Compose's InfiniteAnimationPolicy declares.
 */
interface AnimationPolicy : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<AnimationPolicy>
}

/** The animation duration scale in a coroutine context, held in Compose state. */
class DurationScale(scale: Float) : AbstractCoroutineContextElement(Key) {
    var scale by mutableStateOf(scale)

    companion object Key : CoroutineContext.Key<DurationScale>
}

/** The pointer events: plain drag amounts. */
class PointerScope(@JvmField val events: ReceiveChannel<Float>)
