/*
 * Two-step email login driven by isSending. The first call posts the trimmed email to email/code,
 * sets isSending and shows a notice. Later calls log in with the email and code, then refresh.
 */
package com.rentevex.app

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import network.ApiService

class EmailCodeSender(
    private val activity: MainActivity,
    private val isSending: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val codeState: MutableState<String>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = activity.EmailCodeSender(isSending, emailState, codeState)
}

private suspend fun MainActivity.EmailCodeSender(
    isSending: MutableState<Boolean>,
    emailState: MutableState<String>,
    codeState: MutableState<String>,
) {
    val sending = isSending.value
    if (!sending) {
        val email = emailState.value.trim()
        val payload = ApiService.jsonOf("email" to email)
        api.request("POST", "email/code", payload)
        // Set only after the request returns, so if it throws, the next call tries sending the
        // code again.
        isSending.value = true
        emailNotice.value = "Код отправлен. Проверьте «Спам», если письма нет."
        return
    }
    val email = emailState.value.trim()
    val code = codeState.value.trim()
    api.loginWithEmailCode(email, code)
    MainActivity.refresh(this)
}
