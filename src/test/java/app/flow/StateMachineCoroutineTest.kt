/*
 * Drives StateMachineCoroutine through its constructor shapes, one test per shape, using drive to
 * call the block as a suspend lambda with a value or a Scope. The tests cover sharing commands,
 * start policies, runs that cancel and replace each other, animation, a frame loop, a scroll under
 * a mutex and two drag paths. Most tests let launched coroutines run with settle's 50 ms delay
 * before asserting, so their assertions depend on that timing. The Timeout rule fails any test
 * that hangs past 20 seconds.
 */
package app.flow

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import animation.AnimSpec
import animation.AnimatedValue
import animation.FrameTicker
import coroutines.NothingReturnedException
import coroutines.Scope
import drag.DragCallbacks
import drag.DragOrientation
import gestures.GestureBridge
import gestures.ScrollDelta
import gestures.ScrollNode
import gestures.ScrollTarget
import interaction.InteractionSource
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import jobs.JobResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.Timeout
import tracking.GestureState
import ui.AnimationPolicy
import ui.DurationScale
import ui.PointerScope

/** Calls the block as a suspend lambda. */
internal suspend fun StateMachineCoroutine.drive(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(value, it) }

class StateMachineCoroutineTest {
    @get:Rule val timeout: Timeout = Timeout.seconds(20)

    private suspend fun settle() = delay(50)

    @Test
    fun commandsStartCollectingOrResetTheState() = runBlocking<Unit> {
        val state = StateFlowSink(0f)
        val block = StateMachineCoroutine(FlowSource(flow { yield(); emit(3f) }), state, 0f, null, 0)
        block.drive(SharingCommand.START)
        block.drive(SharingCommand.STOP)
        // STOP leaves the collected 3f in place; only STOP_AND_RESET_REPLAY_CACHE restores the
        // initial 0f.
        assertEquals(3f, state.value)
        block.drive(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertEquals(0f, state.value)
    }

    @Test
    fun policiesStartEagerlyLazilyOrByCommands() = runBlocking<Unit> {
        fun share(policy: StartPolicy, state: StateFlowSink, upstream: Flow<Any?>) =
            launch { StateMachineCoroutine(policy, FlowSource(upstream), state, 0f, null, 1).drive(Scope(this)) }
        val eager = StateFlowSink(0f)
        share(StartPolicies.eagerly, eager, flowOf(1f)).join()
        assertEquals(1f, eager.value)

        val lazy = StateFlowSink(0f)
        val lazyRun = share(StartPolicies.lazily, lazy, flowOf(2f))
        settle()
        // The lazy policy has collected nothing while no subscriber exists; lazy.first subscribes,
        // which starts collection.
        assertEquals(0f, lazy.value)
        lazy.first { it == 2f }
        lazyRun.join()

        val other = StateFlowSink(0f)
        // The upstream never completes, so this sharing run is cancelled by hand at the end.
        val otherRun = share(StartPolicy(0, 0), other, flow { emit(3f); awaitCancellation() })
        settle()
        assertEquals(0f, other.value)
        val subscriber = launch { other.collect {} }
        settle()
        assertEquals(3f, other.value)
        subscriber.cancel()
        settle()
        // With stopTimeout 0 and replayExpiration 0, StartCommandBlock skips the plain STOP and
        // emits STOP_AND_RESET_REPLAY_CACHE at once, so the value drops back to 0f.
        assertEquals(0f, other.value)
        otherRun.cancel()
    }

    @Test
    fun runCancelsAndAwaitsThePreviousAndClearsOnlyItsOwnEntry() = runBlocking<Unit> {
        val reference = AtomicReference<Any?>()
        val log = mutableListOf<String>()
        val gate = CompletableDeferred<Unit>()
        val action: suspend (Any?) -> Any? = { name ->
            log += "start $name"
            try { gate.await(); name } finally { log += "end $name" }
        }
        fun start(name: String) =
            async { StateMachineCoroutine({ _: Any? -> name }, reference, action as (Any?, Any?) -> Any?, null).drive(Scope(this)) }
        val first = start("a")
        settle()
        val second = start("b")
        settle()
        assertTrue(first.isCancelled)
        // end a logged before start b shows the earlier run is cancelled and awaited before the
        // new action begins.
        assertEquals(listOf("start a", "end a", "start b"), log)
        assertEquals("b", (reference.get() as JobResult).value)
        gate.complete(Unit)
        assertEquals("b", second.await())
        // After b returns, its own entry is removed, leaving reference null.
        assertNull(reference.get())
    }

    @Test
    fun animatesAndHandsTheSettledValueToTheLatestListener() = runBlocking<Unit> {
        val seen = mutableListOf<Any?>()
        val listener = mutableStateOf<Any?>({ v: Any? -> seen += "old $v" })
        val animated = AnimatedValue(0f)
        fun animate() = launch { StateMachineCoroutine(5f, animated, mutableStateOf<Any?>(AnimSpec(50)), listener, null, 3).drive(Scope(this)) }
        val run = animate()
        yield()
        // Swapped during the 50 ms animation, so the settled 5f reaches only the new listener.
        listener.value = { v: Any? -> seen += v }
        run.join()
        animate().join()
        // The second run starts with the value already at 5f and adds nothing, so seen holds one
        // entry.
        assertEquals(listOf<Any?>(5f), seen)
    }

    @Test
    fun frameLoopWaitsOnAZeroScaleAndRefusesAnAnimationPolicy() = runBlocking<Unit> {
        val clock = BroadcastFrameClock()
        val scale = DurationScale(1f)
        val frames = mutableListOf<Long>()
        val loop = StateMachineCoroutine(mutableStateOf<Any?>(null), FrameTicker { frames += it }, null)
        val job = launch(clock + scale) { loop.drive(Scope(this)) }
        for (frame in 1L..4L) {
            settle()
            // Frame 2 is already awaited when the scale drops to 0, so it is still recorded; the
            // loop then waits and misses frame 3.
            if (frame == 2L) scale.scale = 0f
            // Restoring the scale and sending apply notifications wakes the loop before frame 4,
            // giving frames 1, 2 and 4.
            if (frame == 4L) { scale.scale = 1f; Snapshot.sendApplyNotifications(); settle() }
            clock.sendFrame(frame)
        }
        settle()
        job.cancel()
        assertEquals(listOf(1L, 2L, 4L), frames)
        try {
            // A context element that is an AnimationPolicy makes the loop fail with
            // ClassCastException.
            runBlocking(object : AnimationPolicy {}) { loop.drive(Scope(this)) }
            fail()
        } catch (expected: ClassCastException) {
        }
    }

    @Test
    fun scrollUnderTheMutexFlushesFinishesAndClearsTheFlags() = runBlocking<Unit> {
        val node = ScrollNode()
        val target = ScrollTarget()
        fun scroll() = launch { StateMachineCoroutine(node, ScrollDelta(4f), target, null, 5).drive(Scope(this)) }
        node.mutex.lock()
        node.pending = true
        val cancelled = scroll()
        settle()
        // The mutex is held, so the scroll waits but has already set scrolling.
        assertTrue(node.scrolling)
        cancelled.cancel()
        settle()
        assertFalse(node.scrolling || node.pending)
        // Cancelling while waiting clears both flags and hands the CancellationException to the
        // completer.
        assertTrue(node.completer.log.single() is CancellationException)
        node.pending = true
        val done = scroll()
        settle()
        node.mutex.unlock()
        done.join()
        assertEquals(4f, target.offset)
        // Once the mutex is free, the 4f delta is applied and then flush and finish follow in that
        // order.
        assertEquals(listOf("flush", "finish"), node.completer.log.drop(1))
        assertFalse(node.scrolling || node.pending)
    }

    @Test
    fun dragRunsOnDragBetweenItsInteractions() = runBlocking<Unit> {
        val gesture = GestureState()
        val interactions = InteractionSource()
        val scope = Scope(this)
        val onDrag: suspend (Any?, Any?) -> Any? = { s, bridge ->
            assertSame(scope, s)
            (bridge as GestureBridge).dragBy(2f)
            yield()
            bridge.dragBy(3f)
        }
        StateMachineCoroutine(gesture, onDrag as (Any?, Any?, Any?) -> Any?, interactions, null, 6).drive(scope)
        // The two dragBy calls add up to 2f + 3f = 5f, and the interaction is started before
        // onDrag and stopped after it.
        assertEquals(5f, gesture.offset)
        assertEquals(listOf("start", "stop"), interactions.log)
    }

    @Test
    fun pointerDragEndsByThrowing() = runBlocking<Unit> {
        val events = Channel<Float>()
        val seen = mutableListOf<Any>()
        val callbacks = DragCallbacks { orientation, amount -> seen.addAll(listOf(orientation, amount)) }
        val drag = async {
            runCatching { StateMachineCoroutine({ e: Any? -> e != 0f }, callbacks, DragOrientation.Vertical, null, 8).drive(PointerScope(events)) }
        }
        for (event in listOf(2f, 0f, 3f)) events.send(event)
        events.close()
        assertTrue(drag.await().exceptionOrNull() is NothingReturnedException)
        // The predicate drops 0f, so only 2f and 3f reach the callbacks, each with the vertical
        // orientation; closing the channel ends the drag with NothingReturnedException.
        assertEquals(listOf(DragOrientation.Vertical, 2f, DragOrientation.Vertical, 3f), seen)
    }
}
