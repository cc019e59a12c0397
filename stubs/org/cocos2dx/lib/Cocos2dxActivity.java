/*
 * Stand-in for the Cocos2d-x engine's activity. There is no GL view or renderer here: a task for the
 * GL thread runs on the main thread's looper, and keys that a subclass passes on go to Activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable task) {
        glThread.post(task);
    }
}
