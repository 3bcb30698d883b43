package app.flow

import kotlinx.coroutines.flow.SharingCommand

/** What the sharing coroutine does next: START (0), STOP (1), STOP_AND_RESET_REPLAY_CACHE (2), as kotlinx's SharingCommand. */
typealias ShareCommand = SharingCommand
