/*
 * Application subclass that publishes itself through a static instance, caches a device UUID from
 * FreeHandSystemUtil, and starts the share and session SDKs in onCreate. getInstance returns null
 * until onCreate has run.
 */
package com.lanrovo.qipai.klahmj;

import android.app.Application;
import android.text.TextUtils;

import com.lanrovo.qipai.klahmj.utils.FreeHandSystemUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zxinsight.Session;

public class App extends Application {
    private static App instance = null;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 设备安全UUID
        safeUUid = FreeHandSystemUtil.getSafeUUID(this);
        // 友盟
        UMShareAPI.get( this );
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        //MagicWindow Session自动管理开关
        Session.setAutoSession(this);
    }
    public static App getInstance(){

        return instance;
    }

    private String safeUUid;

    /**
     * Recomputes the UUID only when the cached value is null or empty, then keeps the result for
     * later calls.
     */
    public String getSafeUUid() {
        if (TextUtils.isEmpty(safeUUid)) {
            safeUUid = FreeHandSystemUtil.getSafeUUID(this);
        }
        return safeUUid;
    }
}
