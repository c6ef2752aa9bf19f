/*
 * Tells whether the active network is a connected Wi-Fi link; no active network, a disconnected
 * one or any other type gives false.
 */
package com.umeng.c.h.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class b {

    /**
     * @return true为当前网络是已连接的Wi-Fi
     */
    public static boolean s(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
