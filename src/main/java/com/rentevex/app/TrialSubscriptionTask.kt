/*
 * SessionTask's variant chooses the action: 0 logs out and shows the login screen, 1 posts to
 * trial then refreshes, and any other value just refreshes.
 */
package com.rentevex.app

import kotlin.coroutines.Continuation
import org.json.JSONObject

class SessionTask(private val activity: MainActivity, completion: Continuation<*>?, private val variant: Int) : suspend () -> Unit {
    override suspend fun invoke() = activity.TrialSubscriptionTask(variant)
}

private suspend fun MainActivity.TrialSubscriptionTask(
    variant: Int,
) {
    when (variant) {
        0 -> {
            api.logout()
            // Both account values are cleared before LoginState is shown, so the previous
            // account's data is gone when the login screen appears.
            account.value = null
            accountStatus.value = null
            showScreen(LoginState)
        }
        1 -> {
            api.request("POST", "trial", JSONObject())
            MainActivity.refresh(this)
        }
        else -> {
            MainActivity.refresh(this)
        }
    }
}
