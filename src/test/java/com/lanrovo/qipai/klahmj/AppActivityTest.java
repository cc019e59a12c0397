/*
 * Runs AppActivity under Robolectric and checks what it hands to Lua by reading the log lines that
 * Cocos2dxLuaJavaBridge writes, one per call, as "function value". The helpers build launcher and
 * room-link intents, fake battery broadcasts, active networks, phone signal and Wi-Fi RSSI, then
 * idle the main looper so receivers and posted tasks run. The tests expect nothing to reach Lua
 * until three seconds of looper time have passed. After that, deep-link parameters, net info and
 * battery info arrive as JSON text. resetStatics must run before each test because AppActivity
 * keeps its state in static fields that outlive a single activity.
 */
package com.lanrovo.qipai.klahmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The host launches AppActivity as the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Robolectric's application for the current test, read fresh in resetStatics.
     */
    private Application app;

    /**
     * Static fields survive from one test to the next in the same JVM, so each test starts from
     * null or "" here. Without this, a roomId or cached info from an earlier test would leak into
     * the assertions.
     */
    @Before
    public void resetStatics() {
        app = RuntimeEnvironment.getApplication();
        AppActivity.wxapi = null;
        AppActivity.activity = null;
        AppActivity.roomId = "";
        AppActivity.netInfo = "";
        AppActivity.batteryInfo = "";
    }

    /**
     * The manifest's launch intent, so a test starts AppActivity the same way the home screen
     * would.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Keeps the launcher's component but adds VIEW and a data URI, which is the form of a tapped
     * room link.
     */
    private Intent roomLink(String uri) {
        return launcher().setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
    }

    /**
     * setup() takes the activity through create, start, post-create and resume, so every receiver
     * and listener registered on the way is already live.
     */
    private ActivityController<AppActivity> start(Intent intent) {
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    /**
     * Advances the main looper clock by three seconds and runs what came due. The tests show this
     * is the delay before the Lua bridge starts receiving values.
     */
    private static void passThreeSeconds() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The values that Lua's global function got, in order, from the bridge stand-in's log. */
    private static List<String> lua(String function) {
        // Keeps every line for the given function in log order, including repeats. This lets a
        // test count how many times Lua was called.
        List<String> values = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
            if (item.msg.startsWith(function + " ")) {
                // Drops the name and its separating space. For example, "setBatteryInfo {..}" has
                // a 14-character name, so the value starts at index 15.
                values.add(item.msg.substring(function.length() + 1));
            }
        }
        return values;
    }

    private void sendBattery(int level, int scale) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale));
        // Broadcasts are delivered on the main looper, so idling is what actually runs the
        // activity's receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setActiveNetwork(int type, int subtype) {
        // Marks the network as available and CONNECTED, which passes the null and isConnected
        // checks in getNetWorkType4G. For Wi-Fi the subtype is ignored.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    private void changePhoneSignal() {
        // These LTE readings are strong enough that the tests expect signalLevel "4" from them.
        SignalStrength strength = SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(List.of(CellSignalStrengthLteBuilder.newBuilder()
                        .setRssi(-60).setRsrp(-85).setRsrq(-8).setRssnr(200).build()))
                .build();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSignalStrength(strength);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void changeWifiRssi(String bssid, int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(rssi);
        // The activity's RSSI receiver reads the connection info back from WifiManager, so it is
        // set before the broadcast that triggers that read.
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes only the newest setNetInfo value. With none sent, get(-1) throws, so a test fails if
     * nothing was sent.
     */
    private static JSONObject lastNetInfo() throws Exception {
        List<String> sent = lua("setNetInfo");
        return new JSONObject(sent.get(sent.size() - 1));
    }

    @Test
    public void launcherStartSetsUpTheGameScreen() {
        Intent launcher = launcher();
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        AppActivity activity = start(launcher).get();

        assertSame(activity, AppActivity.activity);
        assertNotNull(AppActivity.wxapi);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.RSSI_CHANGED_ACTION)));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        // A non-null listener shows the activity subscribed to phone signal changes at start.
        assertNotNull(shadowOf(app.getSystemService(TelephonyManager.class)).getListener());

        // With no link the app only asks mLink for a deferred one, and there is none.
        passThreeSeconds();
        // Still the "" that resetStatics set, so no link was routed.
        assertEquals("", AppActivity.roomId);
        assertTrue(lua("onMWCallBack").isEmpty());
    }

    @Test
    public void roomLinkAtStartReachesLuaThreeSecondsLater() {
        start(roomLink("klahmj://room?roomId=8848"));
        // The room id is stored during create, but the Lua call waits for the three-second delay.
        assertEquals("8848", AppActivity.roomId);
        assertTrue(lua("onMWCallBack").isEmpty());

        passThreeSeconds();
        assertEquals(List.of("{\"roomId\":\"8848\"}"), lua("onMWCallBack"));
    }

    @Test
    public void roomLinkWhileRunningArrivesThroughOnNewIntent() {
        ActivityController<AppActivity> controller = start(launcher());
        controller.newIntent(roomLink("klahmj://room?roomId=1024"));
        assertEquals("1024", AppActivity.roomId);

        passThreeSeconds();
        assertEquals(List.of("{\"roomId\":\"1024\"}"), lua("onMWCallBack"));
    }

    @Test
    public void linkWithoutRoomIdLeavesRoomIdNull() {
        start(roomLink("klahmj://room?from=share"));
        // null, not the "" from resetStatics, shows that a link was routed but had no roomId
        // parameter.
        assertNull(AppActivity.roomId);

        passThreeSeconds();
        // Every query parameter is passed through as a string field of the JSON, not just roomId.
        assertEquals(List.of("{\"from\":\"share\"}"), lua("onMWCallBack"));
    }

    @Test
    public void wifiRssiChangeSendsNetInfo() throws Exception {
        start(launcher());
        passThreeSeconds();
        // Wi-Fi has no generation subtype, so 0 is passed.
        setActiveNetwork(ConnectivityManager.TYPE_WIFI, 0);

        changeWifiRssi("00:11:22:33:44:55", -50);
        JSONObject netInfo = lastNetInfo();
        assertEquals("1", netInfo.getString("type"));
        assertEquals("wifi", netInfo.getString("typeName"));
        // An RSSI of -50 is expected to rate as level 4.
        assertEquals("4", netInfo.getString("signalLevel"));
    }

    @Test
    public void wifiChangeWithoutAccessPointSendsNothing() {
        start(launcher());
        passThreeSeconds();

        // A null BSSID means no access point is joined, and the tests expect that reading to be
        // ignored.
        changeWifiRssi(null, -50);
        assertTrue(lua("setNetInfo").isEmpty());
    }

    @Test
    public void phoneSignalChangeSendsNetInfoWithTheNetworkType() throws Exception {
        start(launcher());
        passThreeSeconds();

        // With no active network the type is NONE, but signalLevel still comes from the phone
        // signal, so it stays "4".
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        changePhoneSignal();
        JSONObject none = lastNetInfo();
        assertEquals("0", none.getString("type"));
        assertEquals("none", none.getString("typeName"));
        assertEquals("4", none.getString("signalLevel"));

        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        changePhoneSignal();
        assertEquals("2G", lastNetInfo().getString("typeName"));

        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        changePhoneSignal();
        assertEquals("3G", lastNetInfo().getString("typeName"));

        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        changePhoneSignal();
        JSONObject lte = lastNetInfo();
        assertEquals("4", lte.getString("type"));
        assertEquals("4G", lte.getString("typeName"));
    }

    @Test
    public void batteryChangeSendsBatteryInfo() {
        start(launcher());
        passThreeSeconds();

        sendBattery(57, 100);
        // The level is divided by the scale and sent as a string: 57 / 100 gives "0.57".
        assertEquals(List.of("{\"batteryPercent\":\"0.57\"}"), lua("setBatteryInfo"));
    }

    @Test
    public void luaGetsCachedThenOnlyChangedValuesOnceTheBridgeIsEnabled() {
        start(launcher());
        sendBattery(50, 100);
        assertTrue(lua("setBatteryInfo").isEmpty());

        passThreeSeconds();
        sendBattery(50, 100);
        assertEquals(List.of("{\"batteryPercent\":\"0.5\"}"), lua("setBatteryInfo"));

        sendBattery(40, 100);
        sendBattery(40, 100);
        assertEquals(List.of("{\"batteryPercent\":\"0.5\"}", "{\"batteryPercent\":\"0.4\"}"), lua("setBatteryInfo"));
    }

    @Test
    @SuppressWarnings("removal")
    public void backKeyFirstShowsToastThenExitsOnSecondPress() {
        AppActivity activity = start(launcher()).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first press returns false and only shows the toast. The activity keeps running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // checkPermission allows everything, so installing this manager and other checks do not
        // fail. checkExit turns System.exit into an exception this test can catch instead of a JVM
        // shutdown.
        SecurityManager blockExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(blockExit);
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Tasks that runOnGLThread posts run on the main looper, so idling lets any posted
            // part of the exit sequence run. The exit may come from either call.
            shadowOf(Looper.getMainLooper()).idle();
            fail("the second press exits the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
            // Lua's close handler has run before the process exits.
            assertEquals(List.of(""), lua("closeToLua"));
        } finally {
            // Restored in finally so that later tests in the same JVM are not blocked from
            // exiting.
            System.setSecurityManager(null);
        }
        // finish has been called before the process exit was attempted.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleEndsWithBothReceiversAndTheSignalListenerGone() {
        ActivityController<AppActivity> controller = start(launcher());
        controller.pause().resume();
        // A result with null data must pass through without throwing.
        controller.get().onActivityResult(1, 0, null);

        controller.pause().stop().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.RSSI_CHANGED_ACTION)));
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        // After destroy, a signal change leaves netInfo at the "" from resetStatics, which shows
        // the phone listener no longer updates it.
        changePhoneSignal();
        assertEquals("", AppActivity.netInfo);
    }
}
