/*
 * Suspend action whose variant chooses the job: 0 reloads and shows devices, and any other value
 * fetches content and shows it in an ErrorState screen.
 */
package com.rentevex.app

class DeviceListLoader(private val activity: MainActivity, private val variant: Int) : suspend () -> Unit {
    override suspend fun invoke() = activity.DeviceListLoader(variant)
}

private suspend fun MainActivity.DeviceListLoader(
    variant: Int,
) {
    when (variant) {
        0 -> {
            val devices = loadDevices()
            showDevices(devices)
        }
        else -> {
            val text = api.fetchContent()
            showScreen(ErrorState(text))
        }
    }
}
