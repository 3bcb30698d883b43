// Stand-ins for a job and a job paired with a value (outside code, kotlinx.coroutines' Job doing the work),
// written from their callers.
package jobs

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

class JobHandle(private val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)

    fun join(continuation: Continuation<Any?>): Any? = suspend { job.join() }.startCoroutineUninterceptedOrReturn(continuation)
}

class JobResult(@JvmField val job: JobHandle, @JvmField val value: Any?)
