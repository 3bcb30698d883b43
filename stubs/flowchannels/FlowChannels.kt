// Stand-ins for kotlinx.coroutines' channel flow of transformLatest and its no-op collector (outside code),
// written from their callers.
package flowchannels

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/** upstream.transformLatest(transform) on a channel of the given context, capacity and overflow. */
@OptIn(ExperimentalCoroutinesApi::class)
class ChannelBackedFlow private constructor(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    /**
     * A capacity of Channel.OPTIONAL_CHANNEL makes buffer throw IllegalArgumentException in this
     * stub, while kotlinx.coroutines' own channel flow accepts that value.
     */
    constructor(
        transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
        upstream: Flow<Any?>,
        context: CoroutineContext,
        capacity: Int,
        overflow: BufferOverflow
    ) : this(upstream.transformLatest(transform).buffer(capacity, overflow).flowOn(context))

    fun fuse(context: CoroutineContext, capacity: Int, overflow: BufferOverflow) =
        ChannelBackedFlow(flow.buffer(capacity, overflow).flowOn(context))

    @JvmName("collectWith")
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}

object NoOpCollector {
    @JvmField val INSTANCE = FlowCollector<Any?> {}
}
