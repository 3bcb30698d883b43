package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object FlowOps {
    /** The initial value of a shared flow that has none. */
    @JvmField val noValue = Any()

    /**
     * Drops a value only when it equals the one just before it, so repeats further apart still
     * pass.
     */
    fun distinct(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    /**
     * Starts without dispatch on the given continuation. Returns COROUTINE_SUSPENDED while
     * waiting, else the first value the predicate accepts; a flow that ends with no match makes
     * first throw NoSuchElementException.
     */
    fun firstMatching(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean, continuation: Continuation<Any?>): Any? =
        suspend { flow.first(predicate) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The transformLatest block of mapLatest(block): emits what the suspend block makes of each value. */
class LatestValueBlock(private val block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * The block gets the value and this coroutine's continuation, so it may suspend before its
     * result is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) =
        collector.emit(suspendCoroutineUninterceptedOrReturn { block(value, it) })
}

/** True when there is a subscriber. */
class SubscriberPresentCheck(arity: Int, completion: Continuation<Any?>?) : suspend (Any?) -> Boolean {
    /**
     * The count must be an Int; anything else throws ClassCastException.
     */
    override suspend fun invoke(count: Any?) = count as Int > 0
}
