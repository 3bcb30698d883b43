/*
 * Suspend action that refreshes the activity. Variant 0 loops forever, waiting 60 s when account
 * has no pending items and 10 s otherwise, and refreshes only while the activity is at least
 * RESUMED. Other variants refresh once.
 */
package com.rentevex.app

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

class DevicePollingLoop(private val activity: MainActivity, private val variant: Int) : suspend () -> Unit {
    override suspend fun invoke() = activity.DevicePollingLoop(variant)
}

private suspend fun MainActivity.DevicePollingLoop(
    variant: Int,
) {
    when (variant) {
        0 -> {
            // The loop has no exit of its own and ends only when its coroutine is cancelled, since
            // delay throws CancellationException then.
            while (true) {
                // Poll more often while there are pending items
                val delayMs = run {
                    val devices = account.value
                    val count = MainActivity.pendingItems(devices)
                    val isEmpty = count.isEmpty()
                    if (isEmpty) {
                        60000L
                    } else {
                        10000L
                    }
                }
                delay(delayMs)
                val lifecycle = this.lifecycle
                val currentState = lifecycle.currentState
                val state = Lifecycle.State.RESUMED
                // Lifecycle.State values are ordered, so >= RESUMED means resumed; in the
                // background the loop keeps sleeping but skips the refresh.
                val isResumed = currentState.compareTo(state) >= 0
                if (isResumed) {
                    MainActivity.refresh(this)
                }
            }
        }
        else -> {
            MainActivity.refresh(this)
        }
    }
}
