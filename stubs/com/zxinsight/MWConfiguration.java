/*
 * Stand-in for MagicWindow's SDK settings: keeps the context. The options tune the mLink service's
 * logging, page tracking and sharing; there is no such service here, so they change nothing.
 */
package com.zxinsight;

import android.content.Context;

public class MWConfiguration {
    final Context context;

    public MWConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public MWConfiguration setDebugModel(boolean debugModel) {
        return this;
    }

    public MWConfiguration setPageTrackWithFragment(boolean pageTrackWithFragment) {
        return this;
    }

    public MWConfiguration setSharePlatform(int sharePlatform) {
        return this;
    }
}
