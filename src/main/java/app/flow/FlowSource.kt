package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The upstream flow a sharing coroutine collects into its state. */
class FlowSource(private val flow: Flow<Any?>) {
    /**
     * Returns COROUTINE_SUSPENDED while upstream is still running. Each upstream value is emitted
     * into the sink and becomes its value.
     */
    fun collect(sink: StateFlowSink, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(sink) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The shared state: a MutableStateFlow with the calls the sharing coroutine makes. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowSink(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets the value when expected is null or is the current value. */
    fun updateState(expected: Any?, new: Any?): Boolean {
        // compareAndSet compares by equality, not identity, and fails when the current value
        // differs.
        if (expected != null) return compareAndSet(expected, new)
        // A null expected value means no check: the write always happens and reports success.
        value = new
        return true
    }

    /**
     * Counts the collectors of this state; the start policy reacts to this number.
     */
    fun subscriptionCounts(): StateFlow<Int> = subscriptionCount
}
