/*
 * Runs one of nine coroutine bodies behind a single suspend-lambda type, picked by `variant`:
 * sharing an upstream flow into a state sink under a start policy, keeping one job current through
 * an AtomicReference, animating a value, driving a per-frame loop, scrolling under a mutex,
 * running drag gestures and capturing a scroll area. invoke builds a fresh instance through create
 * and starts it with invokeSuspend(Unit). Each body is a resumable state machine. `label` records
 * where it suspended, and `receiver` and `first` hold the locals it needs after resuming, while
 * `second` and `third` carry fixed inputs. Variant 1 builds variant-0 instances to act on each
 * start command.
 */
package app.flow

import android.graphics.Rect
import android.view.ScrollCaptureSession

import androidx.compose.runtime.MutableState

import animation.AnimSpec
import animation.AnimatedValue
import animation.FrameStep
import animation.FrameTicker
import animation.PositiveScalePredicate

import capture.ScrollCapturer

import coroutines.CoroutineUtils
import coroutines.NothingReturnedException
import coroutines.Scope

import drag.DragCallbacks
import drag.DragOrientation

import flowadapters.BlockFlow
import flowadapters.ScopedAction
import flowadapters.TransformedFlow

import flowchannels.ChannelBackedFlow
import flowchannels.NoOpCollector

import gestures.DragBlock
import gestures.GestureBridge
import gestures.ScrollDelta
import gestures.ScrollNode
import gestures.ScrollTarget

import graphics.RectConversions

import interaction.InteractionSource

import jobs.JobResult

import lambdas.SuspendBlock

import results.Helpers

import runtime.CompareBlock
import runtime.FrameClocks
import runtime.RuntimeSuspendBlock
import runtime.SnapshotReadBlock

import tracking.GestureState

import ui.AnimationPolicy
import ui.PointerScope

import units.IntBounds

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingCommand

// Several suspend blocks share this class; `variant` selects which body runs.
class StateMachineCoroutine : SuspendBlock, (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine. 0 means not yet started, and each suspending call stores
     * its own number here first so invokeSuspend knows which branch to continue on. An unexpected
     * value makes the body throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in invoke, create and invokeSuspend. Values 0 through 7 each have a branch,
     * and any other value falls to the pointer-drag branch.
     */
    @JvmField
    val variant: Int

    /**
     * Fixed inputs captured at construction; create passes them on unchanged when it copies this
     * instance.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Unlike `second` and `third`, `receiver` and `first` are mutable. create stores the call
     * argument in `receiver` for most variants. Variant 2 overwrites `receiver`, and variant 4
     * overwrites both, before suspending, to keep the values they need on resume.
     */
    @JvmField
    var first: Any? = null

    /**
     * Builds the frame-loop variant 4. create fills in `receiver`, and `first` later holds the
     * float tracker.
     */
    constructor(state: MutableState<Any?>, ticker: FrameTicker, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 4
        second = state
        third = ticker
    }

    /**
     * General form that also fixes `receiver`. create uses it for variants 1, 3 and 7, whose
     * receiver comes from the prototype rather than from the invoke argument.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Form without a receiver; for every variant that uses it, create sets `receiver` to the
     * invoke argument right after building it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds variant 2 from three parts: the per-run value factory, the shared reference, and the
     * action applied to that value.
     */
    constructor(
        block: (Any?) -> Any?,
        reference: AtomicReference<*>,
        action: (Any?, Any?) -> Any?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 2
        first = block
        second = reference
        third = action
    }

    /**
     * Starts a new run. create copies the captured inputs into a fresh instance with label 0, and
     * invokeSuspend(Unit) runs it until the first suspension or completion; the casts check the
     * argument type each body expects.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (variant) {
            // Variant 0 alone receives a SharingCommand rather than a scope.
            0 -> return (create(value as SharingCommand, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            1 -> return (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            2 -> return (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            3 -> return (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            // Variant 4 loops over frames and the last branch ends only by throwing, so neither
            // completes with a value, and the suspended marker is returned in place of the body's
            // result.
            4 -> {
                (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            5 -> return (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            6 -> return (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            7 -> return (create(value as Scope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
            else -> {
                (create(value as PointerScope, completion as Continuation<Any?>) as StateMachineCoroutine).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Returns a fresh copy for each run so the label and saved locals of separate runs never mix.
     * Variants 1, 3 and 7 ignore `value` and reuse this instance's receiver; the other six store
     * `value` as the new receiver.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            0 -> {
                val created = StateMachineCoroutine(first as FlowSource, second as StateFlowSink, third as Float?, completion, 0)
                created.receiver = value
                return created
            }
            1 -> return StateMachineCoroutine(receiver as StartPolicy, first as FlowSource, second as StateFlowSink, third as Float?, completion, 1)
            2 -> {
                val created = StateMachineCoroutine(first as (Any?) -> Any?, second as AtomicReference<*>, third as (Any?, Any?) -> Any?, completion)
                created.receiver = value
                return created
            }
            3 -> return StateMachineCoroutine(receiver, first as AnimatedValue, second as MutableState<Any?>, third as MutableState<Any?>, completion, 3)
            4 -> {
                val created = StateMachineCoroutine(second as MutableState<Any?>, third as FrameTicker, completion)
                created.receiver = value
                return created
            }
            5 -> {
                val created = StateMachineCoroutine(first as ScrollNode, second as ScrollDelta, third as ScrollTarget, completion, 5)
                created.receiver = value
                return created
            }
            6 -> {
                val created = StateMachineCoroutine(first as GestureState, second as (Any?, Any?, Any?) -> Any?, third as InteractionSource, completion, 6)
                created.receiver = value
                return created
            }
            7 -> return StateMachineCoroutine(receiver as ScrollCapturer, first as ScrollCaptureSession, second as Rect, third as Consumer<*>, completion, 7)
            else -> {
                val created = StateMachineCoroutine(first as (Any?) -> Any?, second as DragCallbacks, third as DragOrientation, completion, 8)
                created.receiver = value
                return created
            }
        }
    }

    /**
     * Runs or resumes the selected body. On first entry and on each resume,
     * Helpers.throwOnFailure(result) rethrows a failure delivered by the awaited call before
     * anything else runs. A body returns COROUTINE_SUSPENDED when the call it just made suspended,
     * and later re-enters here with that call's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var done: Any? = Unit
        val thirdValue = third
        val secondValue = second
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val state = secondValue as StateFlowSink
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming after collection only rethrows a failure; the command has already
                    // been handled.
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // Acts on a kotlinx SharingCommand: ordinal 0 (START) collects upstream into
                    // the sink, ordinal 2 (STOP_AND_RESET_REPLAY_CACHE) resets it to the initial
                    // value, and ordinal 1 (STOP) does nothing here.
                    val ordinal = (receiver as SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            // When the initial value is the FlowOps.noValue marker, resetting is
                            // rejected instead of written.
                            val initial = thirdValue as Float?
                            if (initial === FlowOps.noValue) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            state.updateState(null, initial)
                        }
                    } else {
                        val upstream = first as FlowSource
                        // The label is set before collecting, so a resume after collection lands
                        // in the label-1 branch, which only rethrows a failure.
                        label = 1
                        if (upstream.collect(state, this) === suspended) {
                            done = suspended
                        }
                    }
                }
                return done
            }
            // Labels: 1 after eager collection, 2 while waiting for the first subscriber, 3 after
            // lazy collection and 4 after command-driven collection. Only label 2 continues on
            // into collection when resumed.
            1 -> {
                val upstream = first as FlowSource
                val state = secondValue as StateFlowSink
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        Helpers.throwOnFailure(result)
                        return done
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Helpers.throwOnFailure(result)
                        return done
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val started = receiver as StartPolicy
                    // Eager start collects at once, whatever the subscription counts are.
                    if (started === StartPolicies.eagerly) {
                        label = 1
                        if (upstream.collect(state, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Any policy other than eagerly or lazily is driven by commands that
                    // StartCommandBlock derives from the sink's subscription counts, filtered
                    // through TransformedFlow and two FlowOps.distinct passes.
                    if (started !== StartPolicies.lazily) {
                        val counts = state.subscriptionCounts()
                        val command = StartCommandBlock(started, null)
                        val context = EmptyCoroutineContext
                        val overflow = BufferOverflow.SUSPEND
                        val commandFlow = ChannelBackedFlow(command, counts, context, -2, overflow)
                        val compare = CompareBlock(2, null, 1)
                        val commands = FlowOps.distinct(FlowOps.distinct(TransformedFlow(commandFlow, 2, compare)))
                        // Each command reaching LatestValueBlock is handled by this variant-0
                        // prototype. START collects upstream, and the reset command restores the
                        // initial value held in `third`.
                        val collectBlock = StateMachineCoroutine(upstream, state, thirdValue as Float?, null, 0)
                        label = 4
                        val latest = LatestValueBlock(collectBlock, null)
                        // Collected only for its side effects; NoOpCollector discards whatever the
                        // combined flow emits.
                        val outcome = ChannelBackedFlow(latest, commands, context, -2, overflow)
                            .fuse(context, 0, overflow)
                            .collect(NoOpCollector.INSTANCE, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Lazy start suspends until the subscription counts satisfy
                    // SubscriberPresentCheck, then falls through to label 3 and collects.
                    val counts = state.subscriptionCounts()
                    val predicate = SubscriberPresentCheck(2, null)
                    label = 2
                    if (FlowOps.firstMatching(counts, predicate, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(state, this) !== suspended) {
                    return done
                }
                return suspended
            }
            // A new run replaces the JobResult stored in the shared reference. If it replaced one,
            // it cancels that job and joins it before calling the action with its own value.
            2 -> {
                val reference = secondValue as AtomicReference<Any?>
                val step = label
                val current: JobResult
                var outcome: Any? = null
                if (step != 0 && step != 1) {
                    if (step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = receiver as JobResult
                    try {
                        Helpers.throwOnFailure(result)
                        outcome = result
                    } catch (failure: Throwable) {
                        // Clears the reference only while it still holds this run's entry. The
                        // loop repeats if compareAndSet fails yet the reference still holds
                        // `current`, and stops once it succeeds or another run has stored its own
                        // entry. For example, if run B replaced run A, A's cleanup finds B stored
                        // and leaves it.
                        while (!reference.compareAndSet(current, null) && reference.get() === current) {
                        }
                        throw failure
                    }
                } else {
                    if (step != 0) {
                        current = receiver as JobResult
                        Helpers.throwOnFailure(result)
                    } else {
                        Helpers.throwOnFailure(result)
                        val scope = receiver as Scope
                        // The new entry pairs the job of the caller's scope with the value the
                        // first block makes from that scope. getAndSet returns the previous entry,
                        // or null when none was stored.
                        current = JobResult(CoroutineUtils.jobOf(scope.scopeContext()), (first as (Any?) -> Any?).invoke(scope))
                        val previous = reference.getAndSet(current) as JobResult?
                        if (previous != null) {
                            // Cancel the previous run and wait for it before starting this one.
                            val job = previous.job
                            // `current` is kept in `receiver` so the label-1 resume after join can
                            // read it back.
                            receiver = current
                            label = 1
                            job.cancel(null)
                            if (job.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    try {
                        val action = thirdValue as (Any?, Any?) -> Any?
                        val held = current.value
                        // Saved again for the label-2 resume, where a failure from the action must
                        // still clear the reference.
                        receiver = current
                        label = 2
                        outcome = action.invoke(held, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (failure: Throwable) {
                        while (!reference.compareAndSet(current, null) && reference.get() === current) {
                        }
                        throw failure
                    }
                }
                // On normal completion the same conditional clear runs, and the action's result is
                // returned.
                while (!reference.compareAndSet(current, null) && reference.get() === current) {
                }
                return outcome
            }
            // Animates `animated` toward the target held in `receiver`. The spec and the listener
            // are read from their MutableStates only when needed, so the values current at that
            // moment are used.
            3 -> {
                val target = receiver
                val animated = first as AnimatedValue
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // If the target already equals the animation's current target, the body
                    // returns without animating and without calling the listener.
                    if (target == animated.target.value) {
                        return done
                    }
                    val spec = (secondValue as MutableState<Any?>).value as AnimSpec
                    label = 1
                    if (AnimatedValue.animateTo(animated, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // After animateTo finishes, a non-null listener receives the value reached.
                val listener = (thirdValue as MutableState<Any?>).value as ((Any?) -> Any?)?
                if (listener != null) {
                    listener.invoke(animated.currentValue())
                }
                return done
            }
            // Frame loop: a float tracker starting at 1.0 is handed to each FrameStep along with
            // the state and ticker. Whenever the tracker reads 0.0 after a frame, the loop waits
            // until the SnapshotReadBlock flow yields a value PositiveScalePredicate accepts.
            4 -> {
                val step = label
                val tracker: Ref.FloatRef
                val scope: Scope
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        tracker = first as Ref.FloatRef
                        scope = receiver as Scope
                        Helpers.throwOnFailure(result)
                    } else {
                        tracker = first as Ref.FloatRef
                        scope = receiver as Scope
                        Helpers.throwOnFailure(result)
                        if (tracker.element == 0.0f) {
                            // Wait until the observed scale is no longer zero.
                            val scaleAction = ScopedAction(16, scope)
                            val read = SnapshotReadBlock(scaleAction, null)
                            val scales = BlockFlow(read)
                            val positive = PositiveScalePredicate(2, null)
                            // Scope and tracker are saved before each suspension, because a resume
                            // reads them back from `receiver` and `first`.
                            receiver = scope
                            first = tracker
                            label = 2
                            if (FlowOps.firstMatching(scales, positive, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    scope = receiver as Scope
                    tracker = Ref.FloatRef()
                    tracker.element = 1.0f
                }
                // The loop is left only when a call suspends. The resume continues at label 1 or 2
                // and re-enters this loop, so the body ends only by suspending or throwing.
                while (true) {
                    val frame = FrameStep(secondValue as MutableState<Any?>, thirdValue as FrameTicker, tracker, scope, 0)
                    receiver = scope
                    first = tracker
                    label = 1
                    if (currentContext().elementFor(AnimationPolicy.Key) != null) {
                        throw ClassCastException()
                    }
                    if (FrameClocks.clockOf(currentContext()).awaitFrame(frame, this) === suspended) {
                        break
                    }
                    if (tracker.element == 0.0f) {
                        val scaleAction = ScopedAction(16, scope)
                        val read = SnapshotReadBlock(scaleAction, null)
                        val scales = BlockFlow(read)
                        val positive = PositiveScalePredicate(2, null)
                        receiver = scope
                        first = tracker
                        label = 2
                        if (FlowOps.firstMatching(scales, positive, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Runs the scroll block inside node.mutex.mutate. node.scrolling stays true from
            // before the block starts until the body exits.
            5 -> {
                val node = first as ScrollNode
                val completer = node.completer
                val step = label
                var job: Any? = null
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    // The job is taken from the caller's scope only on first entry, because it is
                    // needed only to build the block, which happens before the single suspension.
                    job = CoroutineUtils.jobOf((receiver as Scope).scopeContext())
                }
                try {
                    if (step != 0) {
                        Helpers.throwOnFailure(result)
                    } else {
                        node.scrolling = true
                        val mutex = node.mutex
                        val block = RuntimeSuspendBlock(secondValue as ScrollDelta, node, thirdValue as ScrollTarget, job, null, 1)
                        label = 1
                        if (mutex.mutate(1, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // Flushing happens only after the mutex block returns normally.
                    completer.flush()
                } catch (cancelled: CancellationException) {
                    node.scrolling = false
                    completer.finish(cancelled)
                    node.pending = false
                    throw cancelled
                } catch (failure: Throwable) {
                    node.scrolling = false
                    completer.finish(null)
                    node.pending = false
                    throw failure
                }
                node.scrolling = false
                completer.finish(null)
                node.pending = false
                return done
            }
            // Wraps the gesture state in a GestureBridge and runs DragBlock, with the given
            // callback and interaction source, through Helpers.runGesture.
            6 -> {
                val gesture = first as GestureState
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val scope = receiver as Scope
                    val bridge = GestureBridge(gesture)
                    val block = DragBlock(scope, secondValue as (Any?, Any?, Any?) -> Any?, thirdValue as InteractionSource, bridge, null)
                    label = 1
                    if (Helpers.runGesture(gesture, block, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Converts the requested Rect to IntBounds, captures that area, and hands the captured
            // bounds back to the Consumer as an android Rect. For example, Rect(0, 10, 100, 200)
            // becomes IntBounds(0, 10, 100, 200), in left, top, right, bottom order.
            7 -> {
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    // On resume the captured bounds arrive as the result.
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    val capturer = receiver as ScrollCapturer
                    val session = first as ScrollCaptureSession
                    val rect = secondValue as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    outcome = ScrollCapturer.captureArea(capturer, session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val captured = outcome as IntBounds
                (thirdValue as Consumer<Any?>).accept(RectConversions.toAndroidRect(captured))
                return done
            }
            else -> {
                // Runs the drag block through CoroutineUtils.scoped with the pointer scope,
                // callbacks and orientation. The body has no normal result, so reaching its end
                // throws NothingReturnedException.
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val pointerScope = receiver as PointerScope
                    val block = RuntimeSuspendBlock(pointerScope, first as (Any?) -> Any?, secondValue as DragCallbacks, thirdValue as DragOrientation, null, 6)
                    label = 1
                    if (CoroutineUtils.scoped(block, this) === suspended) {
                        return suspended
                    }
                }
                throw NothingReturnedException()
            }
        }
    }
}
