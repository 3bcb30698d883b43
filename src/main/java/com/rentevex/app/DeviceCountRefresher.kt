/*
 * Suspend action that logs out the other devices, reloads and shows the device list, then shows a
 * message with the logged-out count.
 */
package com.rentevex.app

import kotlin.coroutines.Continuation

class AccountTask(private val activity: MainActivity, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = activity.DeviceCountRefresher()
}

private suspend fun MainActivity.DeviceCountRefresher() {
    val count = api.logoutOtherDevices()
    val intValue = count.toInt()
    val devices = loadDevices()
    showDevices(devices)
    val message = "Вышли устройств: " + intValue
    showMessage(message)
}
