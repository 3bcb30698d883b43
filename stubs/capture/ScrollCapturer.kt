// Stand-in for the UI toolkit's scroll capture callback (outside code), written from its callers: a plain
// stand-in that captures the bounds moved by its scroll offset after a dispatch.
package capture

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.yield
import units.IntBounds

class ScrollCapturer(@JvmField val offset: Int) {
    companion object {
        fun captureArea(capturer: ScrollCapturer, session: ScrollCaptureSession, bounds: IntBounds, continuation: Continuation<Any?>): Any? =
            suspend {
                yield()
                IntBounds(bounds.left, bounds.top + capturer.offset, bounds.right, bounds.bottom + capturer.offset)
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
