package com.lanrovo.qipai.klahmj.utils;

import android.telephony.SignalStrength;

public class SignalStrengthUtil {

    /**
     * 手机信号等级 0..4, as the system rates the strongest cell signal.
     */
    public static int getLevel(SignalStrength signalStrength) {
        return signalStrength.getLevel();
    }
}
