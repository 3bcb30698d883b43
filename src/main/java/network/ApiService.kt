/*
 * Wraps every server call in request, which sends JSON on the IO dispatcher and turns each error
 * answer into VpnException. The session token lives in the preferences, so setting or clearing it
 * persists across restarts and is attached to every later call.
 */
package network

import android.content.SharedPreferences
import android.os.Build
import com.rentevex.app.VpnException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The account server's API over HTTP with JSON bodies; its address is the store's "api_url" setting. */
class ApiService(private val prefs: SharedPreferences) {
    var token: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit().putString("token", value).apply()

    /** Throws VpnException with the response code on an error answer, with code 0 when the server does not answer. */
    suspend fun request(method: String, path: String, body: JSONObject? = null): JSONObject = withContext(Dispatchers.IO) {
        // The path is appended to the base as text, so api_url must end with a slash, as
        // DEFAULT_URL does.
        val connection = URL(prefs.getString("api_url", DEFAULT_URL) + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("X-Device", Build.MODEL)
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            // Codes of 400 and up read errorStream, which may be null; a null or blank body
            // becomes an empty object.
            val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }
            // A body that is not valid JSON throws JSONException here, which is not turned into
            // VpnException.
            val json = if (text.isNullOrBlank()) JSONObject() else JSONObject(text)
            if (code >= 400) {
                // A 404 answer without an error field gives the message Ошибка сервера: 404.
                throw VpnException(code, json.optString("error", "Ошибка сервера: $code"))
            }
            json
        } catch (error: IOException) {
            throw VpnException(0, "Сервер недоступен")
        } finally {
            connection.disconnect()
        }
    }

    suspend fun exchangeCode(code: String, requestType: Int): JSONObject =
        request("POST", "auth/exchange", jsonOf("code" to code, "type" to requestType))

    suspend fun loginWithEmailCode(email: String, code: String) {
        token = request("POST", "email/login", jsonOf("email" to email, "code" to code)).getString("token")
    }

    suspend fun redeem(code: String): JSONObject = request("POST", "promo", jsonOf("code" to code))

    suspend fun logout() {
        try {
            request("POST", "logout", JSONObject())
        } finally {
            token = null
        }
    }

    suspend fun logoutOtherDevices(): Long = request("POST", "sessions/logout-others", JSONObject()).getLong("count")

    suspend fun fetchContent(): String = request("GET", "content").getString("text")

    companion object {
        const val DEFAULT_URL = "https://vpn-account.example/api/"

        @JvmStatic
        fun jsonOf(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject().apply { pairs.forEach { put(it.first, it.second) } }
    }
}
