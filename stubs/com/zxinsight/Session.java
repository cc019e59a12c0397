/*
 * Stand-in for MagicWindow's session analytics. There is no analytics service here, so nothing is
 * recorded.
 */
package com.zxinsight;

import android.app.Activity;
import android.app.Application;

public class Session {
    public static void setAutoSession(Application application) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onKillProcess() {
    }
}
