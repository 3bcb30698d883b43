package com.rentevex.app

import org.json.JSONObject

private suspend fun MainActivity.TrialSubscriptionTask(
    variant: Int,
) {
    // Variant 0 signs out, variant 1 requests a trial, and any other value refreshes everything.
    when (variant) {
        0 -> {
            api.logout()
            // The account and its status are both cleared before the signed-out screen is shown.
            account.value = null
            accountStatus.value = null
            showScreen(SignedOutScreen)
        }
        1 -> {
            api.request("POST", "trial", JSONObject())
            reload()
        }
        else -> {
            refreshAll()
        }
    }
}
