/*
 * Answers two questions about the device's network by asking ConnectivityManager afresh on each
 * call, with nothing cached. isAvailable needs a connected active network. getConnectionType maps
 * Wi-Fi to WIFI, a mobile link to G2, G3 or G4 by its radio subtype, and every other case to
 * UNKNOWN.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

import network.ConnectivityType;
import network.NetworkStatus;

/**
 * Reads the active network from the system's ConnectivityManager; the connection type is one of
 * ConnectivityType's codes.
 */
public final class NetworkStatusImpl implements NetworkStatus {
    private final Context context;

    public NetworkStatusImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private NetworkInfo activeNetwork() {
        // A missing ConnectivityManager is treated the same as having no active network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    @Override
    public boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    @Override
    public int getConnectionType() {
        NetworkInfo info = activeNetwork();
        // No network and a disconnected one both give UNKNOWN, the same code as an unrecognised
        // link, so this value alone cannot tell offline apart from an unknown link.
        if (info == null || !info.isConnected()) {
            return ConnectivityType.UNKNOWN.getConnectivityType();
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectivityType.WIFI.getConnectivityType();
        }
        // Links other than Wi-Fi and mobile, such as Ethernet, fall through to UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityType.UNKNOWN.getConnectivityType();
        }
        switch (info.getSubtype()) {
            // NR is grouped with LTE, so a 5G link reports G4.
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return ConnectivityType.G4.getConnectivityType();
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return ConnectivityType.G3.getConnectivityType();
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ConnectivityType.G2.getConnectivityType();
            // Subtypes not listed here, including NETWORK_TYPE_UNKNOWN, give UNKNOWN.
            default:
                return ConnectivityType.UNKNOWN.getConnectivityType();
        }
    }
}
