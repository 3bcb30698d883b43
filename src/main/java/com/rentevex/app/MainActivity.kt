/*
 * Runs the whole app in one activity. onCreate builds the settings store and ApiService, sets
 * ScreenContent as the UI and starts initialize, which picks the first screen and then keeps
 * polling. Observable fields such as screenState, account, accountStatus, loading and errorMessage
 * carry results from the suspend tasks to the composable functions, which read them while drawing.
 * User actions go through launchTask, so every request runs in lifecycleScope and ends with the
 * activity. The VPN side is reached through RenteVexService.stateLock, whose connected value picks
 * the connect button's label and decides whether toggleVpn connects or disconnects.
 */
package com.rentevex.app

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.vpn.ConnectCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import network.ApiService
import org.json.JSONArray
import org.json.JSONObject

/**
 * A plain Activity that implements LifecycleOwner itself, so lifecycleScope works only because
 * registry is fed each callback below.
 */
class MainActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    /**
     * Starts at LoadingState until initialize or a task replaces it through showScreen.
     */
    @JvmField val screenState = D.d0_2<ScreenState>(LoadingState)
    /**
     * Starts at 30 and is overwritten by SelectionCallback with the chosen period's days.
     */
    @JvmField val selectedDays = D.d0_2(30)
    @JvmField val account = D.d0_2<JSONObject?>(null)
    @JvmField val accountStatus = D.d0_2<JSONObject?>(null)
    @JvmField val emailNotice = D.d0_2<String?>(null)
    @JvmField val loading = D.d0_2(false)
    @JvmField val errorMessage = D.d0_2<String?>(null)
    private val devices = D.d0_2<List<JSONObject>?>(null)
    private val message = D.d0_2<String?>(null)

    lateinit var store: A0.I_2
    lateinit var api: ApiService
    /**
     * Read through store on each access, so store must be set before api is built in onCreate.
     */
    private val prefs get() = store.e as SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // store has to come first: api takes prefs, which reads store, and the saved token and
        // api_url live in these preferences.
        store = A0.I_2(getSharedPreferences("rentevex", MODE_PRIVATE))
        api = ApiService(prefs)
        // Content is set before initialize runs, so the first frame shows LoadingState.
        D.o_2.setContent(this, ScreenContent(1, this))
        // initialize's polling loop runs until lifecycleScope is cancelled when the lifecycle is
        // destroyed, or until an exception other than VpnException escapes it.
        lifecycleScope.launch { initialize(this@MainActivity) }
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        // Reaching ON_DESTROY cancels lifecycleScope, which cancels initialize and every task
        // started through launchTask.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /** Runs a task while the activity shows its busy state; a failed request shows its message. */
    fun launchTask(task: suspend () -> Unit) {
        // Each call starts its own coroutine, so two quick taps run two requests side by side;
        // ConnectCoroutine receives the launched scope.
        lifecycleScope.launch { ConnectCoroutine(this@MainActivity, task)(this) }
    }

    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun refreshState() = launchTask(SessionTask(this, null, 2))

    fun showScreen(state: ScreenState) {
        screenState.value = state
    }

    fun showDevices(list: List<JSONObject>?) {
        devices.value = list
    }

    fun showMessage(text: String) {
        message.value = text
    }

    /** Ends the session here: the login screen returns. */
    fun logout() {
        // The token setter writes to the preferences, so loadState also finds no token on the next
        // start and shows the login screen.
        api.token = null
        account.value = null
        accountStatus.value = null
        devices.value = null
        showScreen(LoginState)
    }

    /**
     * Throws VpnException from request, and JSONException when the answer has no sessions array.
     */
    suspend fun loadDevices(): List<JSONObject> = list(api.request("GET", "sessions").getJSONArray("sessions"))

    /** Keeps the session the server answered and loads the account. */
    suspend fun handleCodeResult(result: JSONObject) {
        // The token is stored before refresh so that its two requests already carry the Bearer
        // header; a missing token field throws JSONException, and refresh does not run.
        api.token = result.getString("token")
        refresh(this)
    }

    /** The saved session decides the first screen. */
    suspend fun loadState() {
        // Only whether a token is saved is checked here; a rejected token fails inside refresh,
        // and initialize shows that VpnException's message on the error screen.
        if (api.token == null) {
            showScreen(LoginState)
        } else {
            refresh(this)
        }
    }

    /** Disconnects while connected; else asks the server for the config of server (or the default) and starts the service. */
    fun toggleVpn(server: String?) {
        // Connected means ServiceStateLock.start saw the tunnel up; this press then only stops the
        // tunnel and the service.
        if (RenteVexService.stateLock.connected.value) {
            ServiceStateLock.sync(this)
            return
        }
        // VpnService.prepare returns an intent while the user has not granted VPN permission; the
        // permission screen opens and this press ends without connecting, so the user presses
        // again after granting.
        VpnService.prepare(this)?.let {
            startActivityForResult(it, 0)
            return
        }
        // A server chosen in the list wins; otherwise the account status's default_server is used.
        val id = server ?: accountStatus.value?.optString("default_server")
        launchTask {
            val config = api.request("GET", "servers/$id/config").getJSONObject("config")
            // The config reaches the service as a JSON string extra, which onStartCommand parses
            // back.
            startService(Intent(this, RenteVexService::class.java).putExtra(RenteVexService.EXTRA_CONFIG, config.toString()))
        }
    }

    // ---- composables ----

    fun LoadingScreen(changed: Int, composer: D.o_2) {
        text(composer, "Загрузка…")
    }

    fun LoginScreen(changed: Int, composer: D.o_2) {
        // Each remember keeps its value at this position across recompositions: step holds the
        // index of the sign-in button pressed, 0 to 2, and the others hold the form's input.
        val step = remember(composer) { D.d0_2(0) }
        val accountNumber = remember(composer) { D.d0_2("") }
        val email = remember(composer) { D.d0_2("") }
        val codeRequested = remember(composer) { D.d0_2(false) }
        val code = remember(composer) { D.d0_2("") }
        column(composer, P.l_2.a) {
            text(composer, "RenteVex VPN", ThemeColors.ColorOffRing, 22)
            listOf("Новый аккаунт", "По номеру", "По почте").forEachIndexed { index, label ->
                SecondaryButton(label, null, { step.value = index; Unit }, composer, 0)
            }
            AccountAuthContent(this, step, accountNumber, email, codeRequested, code).invoke(composer, 0)
        }
    }

    fun authFooter(changed: Int, composer: D.o_2) {
        emailNotice.value?.let { text(composer, it) }
        messages(composer)
    }

    fun ErrorScreen(message: String, composer: D.o_2, changed: Int) {
        column(composer, P.l_2.a) {
            text(composer, message, ThemeColors.ColorOffRing)
            messages(composer)
            PrimaryButton("Обновить", null, !isBusy(this), ActivityActionRunnable(2, this), composer, 0, 2)
        }
    }

    fun MainScreen(changed: Int, composer: D.o_2) {
        // The server choice starts from the saved "server" preference and then lives in this
        // state; ConnectToggleAction reads it only when the button is pressed.
        val server = remember(composer) { D.d0_2(prefs.getString("server", null)) }
        val promo = remember(composer) { D.d0_2("") }
        val account = account.value ?: JSONObject()
        val status = accountStatus.value ?: JSONObject()
        val connected = RenteVexService.stateLock.connected.value
        // Read once per composition; the primary buttons below are disabled while loading is true.
        val busy = isBusy(this)
        val subscribed = account.optBoolean("subscribed")
        column(composer, P.l_2.a) {
            statusContent(connected, composer, 0)
            text(composer, "Аккаунт: " + account.optString("account_number"), ThemeColors.ColorOffRing)
            // isNull covers both a missing key and a JSON null, either of which leaves plan empty
            // so the line reads just Подписка до and the date.
            val plan = if (account.isNull("plan_title")) "" else " «" + account.getString("plan_title") + "»"
            text(composer, if (subscribed) "Подписка$plan до " +
                SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(Date(account.optLong("expires_at") * 1000)) else "Нет активной подписки")
            trafficContent(TrafficSnapshot(account), composer, 0)
            messages(composer)
            val servers = ServerListContent(status.optJSONArray("servers") ?: JSONArray(), status.optString("default_server"), !connected, this, server)
            routeContent(L.f_2.b(1, servers, composer), composer, 0)
            // Variant 0 of ConnectToggleAction sends the press to toggleVpn with the server held
            // in the remembered state.
            PrimaryButton(if (connected) "Отключиться" else "Подключиться", null, !busy, ConnectToggleAction(this, server, 0), composer, 0, 2)
            val plans = PlansContent(subscribed, status.optJSONArray("plans") ?: JSONArray(), this, status.optBoolean("can_pay_in_app"))
            routeContent(L.f_2.b(2, plans, composer), composer, 0)
            SecondaryButton("Пробный период", null, ActivityActionRunnable(6, this), composer, 0)
            inputField(promo.value, ValueChangeAction(promo, 4), "Промокод", 1, composer, 0)
            PrimaryButton("Активировать", null, !busy, { launchTask(PromoCodeSubmitter(this, promo, 1)); Unit }, composer, 0, 2)
            SecondaryButton("Применить", null, { launchTask(PromoCodeSubmitter(this, promo, 0)); Unit }, composer, 0)
            routeContent(L.f_2.b(3, DevicesListContent(devices.value, this), composer), composer, 0)
            SecondaryButton("Справка", null, { launchTask(DeviceListLoader(this, 1)); Unit }, composer, 0)
            SecondaryButton("Личный кабинет", null, ActivityActionRunnable(0, this), composer, 0)
            SecondaryButton("Обновить", null, ActivityActionRunnable(2, this), composer, 0)
            SecondaryButton("Выйти из аккаунта", null, ActivityActionRunnable(1, this), composer, 0)
        }
    }

    fun inputField(value: String, onValueChange: (Any?) -> Any?, label: String, keyboardType: Int, composer: D.o_2, changed: Int) {
        A.u0_2.a(value, onValueChange, label, composer, changed)
    }

    fun PrimaryButton(text: String, modifier: P.o_2?, enabled: Boolean, onClick: () -> Any?, composer: D.o_2, changed: Int, defaults: Int) {
        composer.V(-1304920911)
        clickable(composer, modifier, enabled, onClick) { text(composer, text, ThemeColors.ColorOffRing) }
        composer.u(ActivityUrlFlagsLambda(this, text, modifier, enabled, onClick, changed, defaults))
    }

    fun SecondaryButton(text: String, modifier: P.o_2?, onClick: () -> Any?, composer: D.o_2, changed: Int) {
        composer.V(1532806312)
        clickable(composer, modifier, true, onClick) { text(composer, text) }
        composer.u(ActivityUrlLambda(this, text, modifier, onClick, changed))
    }

    fun PeriodSelector(labels: List<*>, selected: Int, onSelect: (Any?) -> Any?, composer: D.o_2, changed: Int) {
        composer.V(-672430587)
        layout(composer, P.l_2.a, r.H_2.a(r.j_2.a, P.b_2.n, composer, 48)) {
            labels.forEachIndexed { index, label ->
                clickable(composer, null, true, { onSelect(index) }) {
                    // Only the selected label gets the check mark; onSelect receives the index,
                    // which SelectionCallback turns into a period.
                    if (index == selected) text(composer, "✓", ThemeColors.ColorOffRing)
                    // Labels must be strings; any other element throws ClassCastException.
                    text(composer, label as String)
                }
            }
        }
        composer.u(ListDispatchLambda(this, labels, selected, onSelect, changed))
    }

    fun statusContent(connected: Boolean, composer: D.o_2, changed: Int) {
        composer.V(1986201874)
        text(composer, if (connected) "Подключено" else "Отключено", ThemeColors.ColorOffRing, 20)
        composer.u(ActivityModeLambda(this, connected, changed, 0))
    }

    fun trafficContent(snapshot: TrafficSnapshot, composer: D.o_2, changed: Int) {
        composer.V(-338270512)
        // Bytes are divided by GB, so 1610612736 used of 10737418240 total prints 1.5 из 10.0.
        text(composer, "Трафик: %.1f из %.1f ГБ".format(snapshot.used / GB, snapshot.total / GB))
        composer.u(ActivityResultLambda(this, snapshot, changed, 0))
    }

    fun routeContent(route: L.a_2, composer: D.o_2, changed: Int) {
        composer.V(764251406)
        layout(composer, androidx.compose.foundation.a_2.b(P.l_2.a, ThemeColors.ColorCard, t.e_2.a(14f)), r.q_2.a(r.j_2.b, P.b_2.o, composer, 0)) {
            route.invoke(composer, 0)
        }
        composer.u(ActivityResultLambda(this, route, changed, 1))
    }

    private fun messages(composer: D.o_2) {
        // Both texts can show at once: the plain message first, the error below it in its own
        // color.
        message.value?.let { text(composer, it, ThemeColors.ColorOffRing) }
        errorMessage.value?.let { text(composer, it, W.J_2.c(0xFFFF6B6BL)) }
    }

    private fun text(composer: D.o_2, text: String, color: Long = ThemeColors.ColorText, size: Int = 14) =
        A.b0_2.b(text, null, color, w1.a_2.z(size), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058)

    private inline fun clickable(composer: D.o_2, modifier: P.o_2?, enabled: Boolean, noinline onClick: () -> Any?, content: () -> Unit) =
        layout(composer, androidx.compose.foundation.a_2.d(modifier ?: P.l_2.a, enabled, null, onClick, 6), r.H_2.a(r.j_2.a, P.b_2.n, composer, 48), content)

    private inline fun column(composer: D.o_2, modifier: P.o_2, content: () -> Unit) =
        layout(composer, modifier, r.q_2.a(r.j_2.b, P.b_2.o, composer, 0), content)

    /** Emits a layout node with its measure policy, locals, key and modifier, then its children. */
    private inline fun layout(composer: D.o_2, modifier: P.o_2, policy: Any, content: () -> Unit) {
        val key = composer.N_3
        val locals = composer.m()
        val materialized = P.a_2.c(composer, modifier)
        composer.S()
        if (composer.M) composer.l(l0.g_2.b) else composer.b0()
        D.d_2.L(composer, policy, l0.g_2.e)
        D.d_2.L(composer, locals, l0.g_2.d)
        if (composer.M || composer.H() != key) A0.u_2.h(key, composer, key, l0.g_2.f)
        D.d_2.L(composer, materialized, l0.g_2.c)
        content()
        composer.q(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: D.o_2, create: () -> T): T {
        var value = composer.H()
        // create runs only when the composer holds the D.k_2.a marker here; its result is handed
        // to composer.Y, and later passes return the stored value without calling create again.
        if (value === D.k_2.a) {
            value = create()
            composer.Y(value)
        }
        // The cast is unchecked, so a call site must ask for the same type on every pass.
        return value as T
    }

    companion object {
        /**
         * Bytes in one gibibyte, 1073741824, kept as a Double so the division in trafficContent
         * keeps its fraction.
         */
        private const val GB = 1024.0 * 1024 * 1024

        /**
         * Every button whose enabled flag comes from isBusy turns back on as soon as loading is
         * false.
         */
        @JvmStatic
        fun isBusy(activity: MainActivity): Boolean = activity.loading.value

        /** The account's payments still waiting to be paid. */
        @JvmStatic
        fun pendingItems(account: JSONObject?): List<JSONObject> = list(account?.optJSONArray("pending_payments") ?: JSONArray())

        /**
         * An element that is not an object throws JSONException; pendingItems passes an empty
         * array for a null account or a missing key, which gives an empty list.
         */
        private fun list(array: JSONArray): List<JSONObject> = List(array.length()) { array.getJSONObject(it) }

        /** Shows the first screen, then keeps the account fresh; the server not answering shows the error screen. */
        @JvmStatic
        suspend fun initialize(activity: MainActivity) {
            // A failed first load, a 401 included, shows ErrorState with the server's message; the
            // polling loop starts anyway.
            try {
                activity.loadState()
            } catch (error: VpnException) {
                activity.showScreen(ErrorState(error.message!!))
            }
            // The polling loop restarts after each VpnException: a 401 means the session is gone
            // and signs out locally, any other code keeps the current screen and shows the
            // message.
            while (true) {
                try {
                    DevicePollingLoop(activity, 0)()
                } catch (error: VpnException) {
                    if (error.responseCode == 401) activity.logout() else activity.errorMessage.value = error.message
                }
            }
        }

        /** Loads the account and what the server offers, then shows the main screen. */
        @JvmStatic
        suspend fun refresh(activity: MainActivity) {
            // Both requests finish before either field changes, so a failure leaves account,
            // accountStatus and the screen as they were.
            val account = activity.api.request("GET", "account")
            activity.accountStatus.value = activity.api.request("GET", "status")
            activity.account.value = account
            activity.showScreen(ReadyState)
        }
    }
}
