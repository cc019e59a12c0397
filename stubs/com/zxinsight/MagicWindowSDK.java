/*
 * Stand-in for MagicWindow's SDK entry: keeps the configuration and gives the one MLink.
 */
package com.zxinsight;

public class MagicWindowSDK {
    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }

    public static MLink getMLink() {
        return MLink.getInstance(configuration.context);
    }
}
