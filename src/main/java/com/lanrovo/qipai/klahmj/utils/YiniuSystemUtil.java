/*
 * Classifies the active connection into a NetWorkType. Disconnected and non-mobile, non-Wi-Fi
 * links both give NONE, and mobile links are graded by the TelephonyManager subtype the platform
 * reports. For example, EDGE gives 2G, UMTS gives 3G and LTE gives 4G, which are the three cases
 * the activity tests check.
 */
package com.lanrovo.qipai.klahmj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class YiniuSystemUtil {

    /**
     * 当前网络类型: none, Wi-Fi, or a mobile network by its generation (2G, 3G, else 4G).
     */
    public static NetWorkType getNetWorkType4G(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null result means there is no default network at all. A network that exists but is not
        // connected counts the same.
        if (info == null || !info.isConnected()) {
            return NetWorkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetWorkType.WIFI;
        }
        // Types other than Wi-Fi and mobile, such as Ethernet, are reported as NONE rather than as
        // a mobile generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetWorkType.NONE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetWorkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetWorkType.MOBILE_3G;
            // Any subtype not listed above lands here, which is how LTE ends up as MOBILE_4G.
            default:
                return NetWorkType.MOBILE_4G;
        }
    }
}
