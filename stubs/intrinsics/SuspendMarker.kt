// Stand-in for Kotlin's coroutine intrinsics (outside code), written from their callers.
package intrinsics

object SuspendMarker {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
