package com.rentevex.app

import org.json.JSONObject

private suspend fun MainActivity.CodeVerifier(
    response: JSONObject,
    requestType: Int,
) {
    // getString requires a "code" key in the response.
    val code = response.getString("code")
    val result = api.exchangeCode(code, requestType)
    handleCodeResult(result)
}
