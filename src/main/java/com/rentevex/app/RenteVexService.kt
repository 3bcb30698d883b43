/*
 * Runs the VPN side: the activity starts the service with a JSON config, onStartCommand builds the
 * interface from it and hands it to Tunnel.start, and the shared stateLock keeps the running
 * tunnel and the connected flag the activity reads.
 */
package com.rentevex.app

import android.content.Intent
import android.net.VpnService
import java.net.InetAddress
import org.json.JSONObject
import tunnel.Tunnel

/** The app's VpnService: establishes the interface from the server's config and hands it to the tunnel. */
class RenteVexService : VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or one without the extra ends the command with START_NOT_STICKY and builds
        // nothing.
        val config = JSONObject(intent?.getStringExtra(EXTRA_CONFIG) ?: return START_NOT_STICKY)
        // The address is host and prefix length split at the slash, so a value ending in /24 gives
        // prefix 24; without a slash address[1] throws.
        val address = config.getString("address").split("/")
        val iface = Builder()
            .setSession(config.optString("name"))
            .addAddress(InetAddress.getByName(address[0]), address[1].toInt())
            .addDnsServer(InetAddress.getByName(config.getString("dns")))
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .setMtu(config.optInt("mtu", 1280))
            .establish()
        stateLock.start(Tunnel.start(iface, config))
        return START_STICKY
    }

    override fun onDestroy() {
        stateLock.stop()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CONFIG = "config"

        @JvmField
        val stateLock = ServiceStateLock()
    }
}

/** The tunnel's state, as the activity shows it. */
class ServiceStateLock {
    @JvmField
    val connected = D.d0_2(false)
    private var tunnel: Tunnel? = null

    @Synchronized
    fun start(started: Tunnel) {
        // Stopping the earlier tunnel first keeps a second start command from leaving two tunnels
        // running; Synchronized keeps start and stop from interleaving.
        tunnel?.stop()
        tunnel = started
        connected.value = started.isUp
    }

    @Synchronized
    fun stop() {
        tunnel?.stop()
        tunnel = null
        connected.value = false
    }

    companion object {
        /** Stops the tunnel and the service before the activity signs out. */
        @JvmStatic
        fun sync(activity: MainActivity) {
            RenteVexService.stateLock.stop()
            activity.stopService(Intent(activity, RenteVexService::class.java))
        }
    }
}
