/*
 * Cocos2d-x host activity that starts the sharing, deep-link and voice SDKs, then feeds network
 * signal and battery readings to Lua global functions. A phone state listener and a Wi-Fi RSSI
 * receiver both call setSignalLevel, and a battery receiver calls setBatteryInfo; each builds a
 * JSON string, stores it in a static field, and pushes it on the GL thread only when it changed
 * and the bridge flag is on. The flag turns on about 3000 ms after onCreate, and cached values are
 * flushed then. Deep-link parameters reach Lua through onMWCallBack after a similar delay, and a
 * double back press ends the process.
 */
package com.lanrovo.qipai.klahmj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanrovo.qipai.klahmj.utils.NetWorkType;
import com.lanrovo.qipai.klahmj.utils.SignalStrengthUtil;
import com.lanrovo.qipai.klahmj.utils.YiniuSystemUtil;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.zxinsight.MLink;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.Session;
import com.zxinsight.mlink.MLinkCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    public static IWXAPI wxapi;
    public static  Cocos2dxActivity activity;
    /**
     * Room id from the latest deep-link callback; empty until one arrives, and null if that
     * callback's map has no roomId key.
     */
    public static String roomId = "";
    /**
     * Last network JSON stored; it starts empty, so the first reading always differs and is kept,
     * and while it is empty the delayed flush skips setNetInfo.
     */
    public  static String netInfo = "";
    /**
     * Last battery JSON stored, with the same empty-start rule as netInfo.
     */
    public  static String batteryInfo = "";
    private WifiChangeBroadcastReceiver wifiChangeBroadcastReceiver;
    private BatteryReceiver batteryReceiver;
    private MyPhoneStateListener myPhoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Keeps the screen from dimming while this window is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         /*分享*/
        UMShareAPI.get(this);
        // Signature checking is turned on, and the same app id is passed to the factory and to
        // registerApp.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        /*魔窗*/
        MWConfiguration config = new MWConfiguration(this);
        config.setDebugModel(true)
                .setPageTrackWithFragment(true)
                .setSharePlatform(0);
        MagicWindowSDK.initSDK(config);
        // 魔窗
        register(this);
        /*腾讯云语音*/
        GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);
        TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

        myPhoneStateListener = new MyPhoneStateListener();
        // Only signal strength changes are subscribed to; each one reaches setSignalLevel through
        // MyPhoneStateListener.
        telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);


        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        wifiChangeBroadcastReceiver = new WifiChangeBroadcastReceiver();
        registerReceiver(wifiChangeBroadcastReceiver, filter);
        batteryReceiver = new BatteryReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering, which fills batteryInfo before the bridge is enabled.
        this.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The flag is set inside a GL-thread runnable, the same thread that reads it in the push
        // runnables, and values cached during the delay are replayed once here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppActivity.this.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridgeEnable = true;
                        // Readings cached while the bridge was off are sent now.
                        if (!AppActivity.netInfo.isEmpty()) {
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setNetInfo", AppActivity.netInfo);
                        }
                        if (!AppActivity.batteryInfo.isEmpty()) {
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setBatteryInfo", AppActivity.batteryInfo);
                        }
                    }
                });
            }
        },3000);
    }

    /* 魔窗：处理启动 Intent 中的 mLink 路由 */
    @Override
    protected void onStart() {
        super.onStart();
        // getIntent still returns the launch intent, since onNewIntent does not call setIntent, so
        // every onStart routes the same URI again, or calls checkYYB when there is none.
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            MagicWindowSDK.getMLink().router(uri);
        } else {
            MLink.getInstance(this).checkYYB();
        }
    }

    /* 魔窗：处理新 Intent 中的 mLink 路由 */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes a link delivered to the running activity; the intent seen by onStart stays the
        // old one.
        Uri uri = intent.getData();
        if (uri != null) {
            MagicWindowSDK.getMLink().router(uri);
        } else {
            MLink.getInstance(this).checkYYB();
        }
    }
    @Override
    protected void onPause() {
        Session.onPause(this);
        super.onPause();
    }
    @Override
    protected void onResume() {
        Session.onResume(this);
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the two receivers and stops the phone state listener registered in onCreate.
        unregisterReceiver(wifiChangeBroadcastReceiver);
        unregisterReceiver(batteryReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
    // 友盟
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //友盟
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so share or login flows started from here can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Stays false until about 3000 ms after onCreate. Until then setNetInfo and setBatteryInfo are
     * not pushed to Lua, but the value is still cached and is sent when the flag turns on.
     */
    private boolean Cocos2dxLuaJavaBridgeEnable = false;
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean _result = false;
        switch (keyCode) {
            // 按两次退出
            case KeyEvent.KEYCODE_BACK:
                // The first press, or any press more than 2000 ms after the last prompt, only
                // shows the toast. Example: a press at 10,000 ms stores 10,000; a press at 11,500
                // gives 1,500, which is not above 2000, so the app exits; a press at 12,500
                // instead gives 2,500 and shows the toast again.
                if (System.currentTimeMillis() - mkeyTime > 2000) {
                    mkeyTime = System.currentTimeMillis();
                    Toast.makeText(AppActivity.this, "再按一次退出游戏", Toast.LENGTH_LONG).show();
                } else {
                    // closeToLua runs on the GL thread first; finish and System.exit follow on the UI thread.
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("closeToLua", "");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();

                                    // remain processes exit safely
                                    Session.onKillProcess();
                                    System.exit(0);
                                }
                            });
                        }
                    });
                }
                // Both branches return false, and the back key is never passed to super.onKeyDown.
                _result = false;
                break;
            default:
                _result = super.onKeyDown(keyCode, event);
                break;
        }
        return _result;
    }

    /**
     * Time of the last back press that showed the prompt; 0 means none yet, so the first press
     * always shows it.
     */
    private long mkeyTime = 0;
    /*注册魔窗默认回调*/
    private void register(Context context) {

        // Default handler for links with no specific route: it stores roomId and forwards the
        // whole parameter map to Lua.
        MLink.getInstance(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map paramMap, Uri uri, Context context) {
                if (paramMap != null) {
                    roomId = (String) paramMap.get("roomId");
                    Log.i("registerDefault roomId","roomId=" + roomId);
                    sendMWData(paramMap) ;
                }

            }
        });
    }

    /* 通知Lua层,拿到数据了*/
    private void sendMWData(final Map paramMap) {

        if (paramMap != null ) {
            // The map becomes JSON now, and the Lua call runs 3000 ms later on the GL thread;
            // unlike the status pushes, it does not check Cocos2dxLuaJavaBridgeEnable.
            final String jsonStr = LuaHelper.makeMapParamsJsonStr(paramMap);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivity.this.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onMWCallBack", jsonStr);
                        }
                    });
                }
            },3000);

        }

    }

    /**
     * Both signal sources write the same netInfo, so whichever reports last wins, and the type
     * fields always come from YiniuSystemUtil, whatever source reported the level.
     */
    public   void setSignalLevel(int signalLevel) {
        HashMap<String,String> json = new HashMap();
        NetWorkType netWorkType = YiniuSystemUtil.getNetWorkType4G(App.getInstance());
        json.put( "type", netWorkType.typecode + "");
        json.put( "typeName", netWorkType.typename);
        json.put( "signalLevel", signalLevel + "");
        String jsonStr = LuaHelper.makeMapParamsJsonStr(json);

        // Readings whose JSON matches the stored string are dropped, so only changes reach Lua.
        if(!AppActivity.netInfo.equals(jsonStr)){
            AppActivity.netInfo = jsonStr;
            Log.d("netInfo", netInfo);
            // The runnable reads the static field when it runs, not the string built here, so a
            // newer update that lands first is the one that gets sent.
            AppActivity.this.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if(AppActivity.this.Cocos2dxLuaJavaBridgeEnable){
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setNetInfo", AppActivity.netInfo);
                    }

                }
            });
        }

    }
    public  void setBatteryInfo(float lvl,float scale) {
        HashMap<String,String> json = new HashMap();
        // A fraction, not a percent: level 45 with scale 100 gives 45f/100f, written as "0.45"; a
        // scale of 0 gives Infinity or NaN instead of throwing.
        json.put( "batteryPercent", ( lvl / scale) + "");
        String jsonStr = LuaHelper.makeMapParamsJsonStr(json);
        if(!AppActivity.batteryInfo .equals(jsonStr)){
            AppActivity.batteryInfo = jsonStr;
            AppActivity.this.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if(AppActivity.this.Cocos2dxLuaJavaBridgeEnable){
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setBatteryInfo",AppActivity.batteryInfo);
                    }
                }
            });
        }


    }
    public class WifiChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null BSSID means Wi-Fi is not associated, so no level is reported.
            if (wifiInfo.getBSSID() != null) {
                // With 5 levels the RSSI maps to 0 through 4.
                int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(),5);
                AppActivity.this.setSignalLevel(level);

            }
        }
    }
    private  class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            int level = SignalStrengthUtil.getLevel(signalStrength);
            AppActivity.this.setSignalLevel(level);

        }

    }
    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())){
                // Missing extras fall back to level 0 and scale 100, which reports "0.0".
                int lvl = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                AppActivity.this.setBatteryInfo(lvl,scale);

            }
        }
    }



}
