/*
 * Checks that the variant-7 StateMachineCoroutine runs a scroll capture and hands the result to
 * the consumer as a Rect.
 */
package app.flow

import android.graphics.Point
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.Surface
import capture.ScrollCapturer
import coroutines.Scope
import java.util.function.Consumer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateMachineCoroutineCaptureTest {
    @Test
    fun scrollCaptureHandsTheCapturedBoundsBackAsARect() = runBlocking<Unit> {
        val seen = mutableListOf<Any?>()
        val session = ScrollCaptureSession(Surface(), Rect(), Point())
        StateMachineCoroutine(ScrollCapturer(10), session, Rect(1, 2, 3, 4), Consumer<Any?> { seen += it }, null, 7).drive(Scope(this))
        // The capturer's 10 shifts the rect down: top 2 becomes 12 and bottom 4 becomes 14, while
        // left and right stay unchanged.
        assertEquals(listOf(Rect(1, 12, 3, 14)), seen)
    }
}
