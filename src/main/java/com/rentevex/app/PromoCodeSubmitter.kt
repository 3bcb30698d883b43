/*
 * Submits a promo code, then refreshes. Variant 0 redeems the untrimmed field value through
 * api.redeem; other variants post the trimmed code to promo and clear the field.
 */
package com.rentevex.app

import androidx.compose.runtime.MutableState
import network.ApiService

class PromoCodeSubmitter(private val activity: MainActivity, private val promoCodeState: MutableState<String>, private val variant: Int) : suspend () -> Unit {
    override suspend fun invoke() = activity.PromoCodeSubmitter(promoCodeState, variant)
}

private suspend fun MainActivity.PromoCodeSubmitter(
    promoCodeState: MutableState<String>,
    variant: Int,
) {
    when (variant) {
        0 -> {
            val promoCode = promoCodeState.value
            api.redeem(promoCode)
            MainActivity.refresh(this)
        }
        else -> {
            val promoCode = promoCodeState.value.trim()
            val payload = ApiService.jsonOf("code" to promoCode)
            api.request("POST", "promo", payload)
            // Cleared only after the POST succeeds, so a failed request keeps the typed code.
            promoCodeState.value = ""
            MainActivity.refresh(this)
        }
    }
}
