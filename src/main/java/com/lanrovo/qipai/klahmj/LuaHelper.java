/*
 * Turns a parameter map into JSON object text for passing to Lua.
 */
package com.lanrovo.qipai.klahmj;

import org.json.JSONObject;

import java.util.Map;

public class LuaHelper {

    /**
     * 把参数Map转成JSON对象文本, 传给Lua
     */
    public static String makeMapParamsJsonStr(Map paramMap) {
        return new JSONObject(paramMap).toString();
    }
}
