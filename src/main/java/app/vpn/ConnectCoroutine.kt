package app.vpn

import com.rentevex.app.MainActivity
import com.rentevex.app.VpnException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] while the activity shows its loading state and puts the message of a
 * failed request into the activity's error state.
 */
class ConnectCoroutine(
    private val activity: MainActivity,
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused; the class is a suspend (CoroutineScope) -> Unit so it can be passed as a
     * coroutine body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val loading = activity.loading
        val errorState = activity.errorMessage
        loading.value = true
        // Clears any earlier message so only this run's failure is shown.
        errorState.value = null
        try {
            block()
        } catch (error: VpnException) {
            // An unauthorized response ends the session before the error is shown
            if (error.responseCode == 401) {
                activity.logout()
            }
            errorState.value = error.message
        } finally {
            // Cleared in finally, so the loading state ends whether block returns, fails with a
            // VpnException, or throws anything else.
            loading.value = false
        }
    }
}
