/*
 * Stand-in for MagicWindow's mLink deep-link router. router(Uri) runs the default callback with the
 * link's query parameters; there is no mLink service here, so checkYYB() finds no deferred link.
 */
package com.zxinsight;

import android.content.Context;
import android.net.Uri;

import com.zxinsight.mlink.MLinkCallback;

import java.util.HashMap;
import java.util.Map;

public class MLink {
    private static MLink instance;
    private final Context context;
    private MLinkCallback defaultCallback;

    private MLink(Context context) {
        this.context = context;
    }

    public static MLink getInstance(Context context) {
        if (instance == null) {
            instance = new MLink(context.getApplicationContext());
        }
        return instance;
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public void router(Uri uri) {
        if (defaultCallback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        defaultCallback.execute(params, uri, context);
    }

    public void checkYYB() {
    }
}
