package com.rentevex.app

import androidx.compose.runtime.MutableState
import network.ApiService

private suspend fun MainActivity.PromoCodeSubmitter(
    promoCodeState: MutableState<String>,
    variant: Int,
) {
    when (variant) {
        0 -> {
            val promoCode = promoCodeState.value
            // Variant 0 sends the code untrimmed and leaves the field as it is.
            api.redeem(promoCode)
            reload()
        }
        else -> {
            // The code is trimmed, and the field is cleared only after the request returns.
            val promoCode = promoCodeState.value.trim()
            val payload = ApiService.jsonOf("code" to promoCode)
            api.request("POST", "promo", payload)
            promoCodeState.value = ""
            reload()
        }
    }
}
