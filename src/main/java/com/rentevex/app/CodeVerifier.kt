/*
 * Suspend action that exchanges a response's code, along with its request type, and hands the
 * result to handleCodeResult.
 */
package com.rentevex.app

import org.json.JSONObject

class CodeVerifier(private val activity: MainActivity, private val response: JSONObject, private val requestType: Int) : suspend () -> Unit {
    override suspend fun invoke() = activity.CodeVerifier(response, requestType)
}

private suspend fun MainActivity.CodeVerifier(
    response: JSONObject,
    requestType: Int,
) {
    // getString throws JSONException if "code" is missing, so no exchange runs.
    val code = response.getString("code")
    val result = api.exchangeCode(code, requestType)
    handleCodeResult(result)
}
