/*
 * Stand-in for Cocos2d-x's Java-to-Lua bridge. There is no Lua VM here: each call is logged, one line
 * with the global function's name and the value, so that a run can read what Lua was sent.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaGlobalFunctionWithString(String function, String value) {
        Log.i(TAG, function + " " + value);
    }
}
