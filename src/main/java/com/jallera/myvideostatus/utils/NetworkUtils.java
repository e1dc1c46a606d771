/*
 * Reports whether the active network is connected, using ConnectivityManager reached through the
 * context App stores. A missing active network gives false, and a call made before App.onCreate
 * throws, because getInstance is still null then.
 */
package com.jallera.myvideostatus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallera.myvideostatus.App;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
