package com.rentevex.app

import org.json.JSONObject

/** What the activity shows; ScreenContent handles exactly these states. */
sealed class ScreenState

object LoadingState : ScreenState()

object LoginState : ScreenState()

/** An error, or a text the server serves, shown on its own screen. */
class ErrorState(@JvmField val message: String) : ScreenState()

object ReadyState : ScreenState()

/** A failed request: the HTTP response code (0 when the server did not answer) and the server's message. */
class VpnException(val responseCode: Int, message: String) : Exception(message)

/** The account's traffic, in bytes. */
class TrafficSnapshot(val used: Long, val total: Long) {
    /**
     * optLong gives 0 for a missing field, so a missing total shows as 0.0.
     */
    constructor(account: JSONObject) : this(account.optLong("traffic_used_bytes"), account.optLong("traffic_total_bytes"))
}

object ThemeColors {
    const val ColorSurface = 0xFF101418L
    const val ColorCard = 0xFF1B2128L
    const val ColorText = 0xFFB8C2CCL
    const val ColorOffRing = 0xFFF2F4F7L
    const val ColorSecondary = 0xFF3A4450L
    const val ColorMuted = 0xFF7D8894L
}

object ButtonContents {
    @JvmField
    val deviceSignOutContent: (Any?, Any?) -> Any? = ScreenContent(2, "Выйти")
}
