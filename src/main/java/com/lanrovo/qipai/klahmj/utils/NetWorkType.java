package com.lanrovo.qipai.klahmj.utils;

/**
 * 网络类型: the code and name that Lua gets in setNetInfo.
 */
public enum NetWorkType {
    NONE(0, "none"),
    WIFI(1, "wifi"),
    MOBILE_2G(2, "2G"),
    MOBILE_3G(3, "3G"),
    MOBILE_4G(4, "4G");

    public final int typecode;
    public final String typename;

    NetWorkType(int typecode, String typename) {
        this.typecode = typecode;
        this.typename = typename;
    }
}
