// Stand-in for Kotlin's base of suspend lambdas (kotlin.coroutines.jvm.internal.SuspendLambda, outside
// code), written from its callers.
package lambdas

import continuations.ContextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend body of the given arity that resumes its completion when it ends. */
abstract class SuspendBlock(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    /** Runs the body from its label; result is the value resumed with, or a failed Result. */
    abstract fun invokeSuspend(result: Any?): Any?

    fun currentContext() = ContextView(context)

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(if (result.isFailure) result else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (failure: Throwable) {
            Result.failure(failure)
        }
        // Resumes completion directly, where Kotlin's base runs chains of suspend bodies in a
        // loop.
        completion!!.resumeWith(outcome)
    }
}
