/*
 * Starts the app as the host would and checks that App keeps itself as the single instance. It
 * also checks the app's name and that its safe UUID is non-empty, stable, and the one
 * FreeHandSystemUtil stores.
 */
package com.lanrovo.qipai.klahmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lanrovo.qipai.klahmj.utils.FreeHandSystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host creates App from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startKeepsInstanceAndSafeUuid() {
        App app = (App) RuntimeEnvironment.getApplication();
        // getInstance returns the very object the host created.
        assertSame(app, App.getInstance());
        assertEquals("klahmj", app.getString(R.string.app_name));

        String uuid = app.getSafeUUid();
        assertFalse(uuid.isEmpty());
        // A second call returns the same UUID, not a new random one.
        assertEquals(uuid, app.getSafeUUid());
        // A restart computes it anew from the app's preferences.
        assertEquals(uuid, FreeHandSystemUtil.getSafeUUID(app));
    }
}
