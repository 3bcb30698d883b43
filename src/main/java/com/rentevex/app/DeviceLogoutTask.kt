/*
 * Suspend action that logs out one device's session, then reloads the shown device list and shows
 * a confirmation.
 */
package com.rentevex.app

import org.json.JSONObject

class DeviceLogoutTask(private val activity: MainActivity, private val device: JSONObject) : suspend () -> Unit {
    override suspend fun invoke() = activity.DeviceLogoutTask(device)
}

private suspend fun MainActivity.DeviceLogoutTask(
    device: JSONObject,
) {
    val sessionId = device.optString("id")
    val path = "sessions/" + sessionId + "/logout"
    // The list is reloaded only after the POST returns, so it reflects the logout.
    api.request("POST", path, JSONObject())
    val devices = loadDevices()
    showDevices(devices)
    showMessage("Устройство вышло из аккаунта")
}
