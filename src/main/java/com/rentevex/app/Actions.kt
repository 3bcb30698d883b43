package com.rentevex.app

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import network.ApiService
import org.json.JSONObject

/** Puts a field's new text into its state. */
class ValueChangeAction(private val state: MutableState<String>, private val variant: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // The new text must be a String; any other argument throws ClassCastException.
        state.value = arg as String
        return Unit
    }
}

/** Variant 2 signs in with the account number in state; any other connects to or disconnects from the server in state. */
class ConnectToggleAction(private val activity: MainActivity, private val state: MutableState<String?>, private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        if (variant == 2) {
            activity.launchTask {
                // A null account number throws here. Surrounding spaces are trimmed before the
                // number is sent.
                val response = activity.api.request("POST", "login", ApiService.jsonOf("account_number" to state.value!!.trim()))
                CodeVerifier(activity, response, 2)()
            }
        } else {
            // A null server is passed on; toggleVpn then falls back to the status's default
            // server.
            activity.toggleVpn(state.value)
        }
        return Unit
    }
}

/** Over a list (or null), shows or hides the device list; over a device, signs that device out. */
class DeviceCallback private constructor(private val activity: MainActivity, private val devices: List<JSONObject>?, private val device: JSONObject?) : () -> Any {
    constructor(devices: List<JSONObject>?, activity: MainActivity) : this(activity, devices, null)

    constructor(activity: MainActivity, device: JSONObject) : this(activity, null, device)

    override fun invoke(): Any {
        // A device is checked first. The constructors set only one of device and devices, so the
        // order settles the case where devices is null.
        when {
            device != null -> activity.launchTask(DeviceLogoutTask(activity, device))
            devices == null -> activity.launchTask(DeviceListLoader(activity, 0))
            else -> activity.showDevices(null)
        }
        return Unit
    }
}

/** Selects the period at the given index. */
class SelectionCallback(private val activity: MainActivity, private val periods: List<JSONObject>, private val variant: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // The argument is an index into periods; an out-of-range index throws. A period without
        // "days" selects 0.
        activity.selectedDays.value = periods[arg as Int].optInt("days")
        return Unit
    }
}

/** Creates a payment for the plan and days, opens its address and reloads the account. */
class PayAction(private val activity: MainActivity, private val plan: JSONObject, private val days: Int) : () -> Any {
    override fun invoke(): Any {
        activity.launchTask {
            // getString throws if the plan has no "id", before any request is sent.
            val payment = activity.api.request("POST", "payments", ApiService.jsonOf("plan_id" to plan.getString("id"), "days" to days))
            activity.openUrl(payment.getString("url"))
            // Reloads after the address is opened, so the account also shows the new payment.
            MainActivity.refresh(activity)
        }
        return Unit
    }
}

/** Variant 1 creates an account and signs in with the code the server answers. */
class StatusTask(private val activity: MainActivity, completion: Continuation<*>?, private val variant: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = activity.api.request("POST", "accounts", JSONObject())
        // The variant given here decides how CodeVerifier treats the server's answer.
        CodeVerifier(activity, response, variant)()
    }
}
