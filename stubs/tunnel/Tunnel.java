// Stand-in for the VPN tunnel engine (outside code, a device): it takes the VPN interface and the server config
// and reports its state; it moves no packets.
package tunnel;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.json.JSONObject;

public final class Tunnel {
    private final ParcelFileDescriptor iface;
    public final String server;
    private volatile boolean up = true;

    private Tunnel(ParcelFileDescriptor iface, JSONObject config) {
        this.iface = iface;
        this.server = config.optString("server");
    }

    /** Brings the tunnel up over the interface with the config's server. */
    public static Tunnel start(ParcelFileDescriptor iface, JSONObject config) {
        return new Tunnel(iface, config);
    }

    public boolean isUp() {
        return up;
    }

    public void stop() {
        up = false;
        try {
            if (iface != null) {
                iface.close();
            }
        } catch (IOException ignored) {
            // The interface is gone already.
        }
    }
}
