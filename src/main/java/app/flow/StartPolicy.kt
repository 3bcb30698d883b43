package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * When the sharing coroutine collects upstream, as kotlinx's SharingStarted: StartPolicies.eagerly,
 * StartPolicies.lazily, or else while subscribed: it stops stopTimeout ms after the last subscriber
 * leaves and resets the state replayExpiration ms after that.
 */
class StartPolicy(@JvmField val stopTimeout: Long, @JvmField val replayExpiration: Long)

object StartPolicies {
    /**
     * eagerly and lazily hold the same zeros. StartPolicy is a plain class, so these are distinct
     * objects, and a new StartPolicy(0, 0) is neither of them.
     */
    @JvmField val eagerly = StartPolicy(0, 0)
    @JvmField val lazily = StartPolicy(0, 0)
}

/** The transformLatest block turning each subscription count into the policy's commands. */
class StartCommandBlock(private val started: StartPolicy, completion: Continuation<Any?>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(commands: FlowCollector<Any?>, count: Any?) {
        // Any positive count starts at once. transformLatest cancels the pending delays below
        // whenever the count changes again.
        if (count as Int > 0) return commands.emit(SharingCommand.START)
        // A zero timeout makes delay return at once, so the reset follows right after the last
        // subscriber leaves.
        delay(started.stopTimeout)
        // With replayExpiration 0 there is no plain STOP. Example: stopTimeout 5000 and
        // replayExpiration 0 emit only STOP_AND_RESET_REPLAY_CACHE, 5 s after the count reaches 0.
        if (started.replayExpiration > 0) {
            commands.emit(SharingCommand.STOP)
            delay(started.replayExpiration)
        }
        commands.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
