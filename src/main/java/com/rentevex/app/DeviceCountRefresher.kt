package com.rentevex.app

private suspend fun MainActivity.DeviceCountRefresher() {
    val count = api.logoutOtherDevices()
    // The count is converted to Int before it is put into the message.
    val intValue = count.toInt()
    val devices = loadDevices()
    showDevices(devices)
    val message = "Вышли устройств: " + intValue
    showMessage(message)
}
