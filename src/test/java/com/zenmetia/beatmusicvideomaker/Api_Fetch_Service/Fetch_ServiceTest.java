/*
 * Robolectric tests of Fetch_Service against Backend's local HTTP server. One test answers
 * fetch.json with IPsec fields and expects them in the DATA preferences plus one broadcast. The
 * other answers 500 and expects nothing stored or sent. Each test starts the service and then
 * pumps the main looper until a visible effect appears, because the answer arrives asynchronously.
 */
package com.zenmetia.beatmusicvideomaker.Api_Fetch_Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;
import com.zenmetia.beatmusicvideomaker.Backend;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Fetch_ServiceTest {
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences data() {
        return app.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    }

    @After
    public void stop() {
        // Stopping with a delay of 0 frees port 8765 at once for the next test.
        server.stop(0);
    }

    /** Starts the service and lets the main thread take Volley's answer until {@code done}. */
    private void startAndWait(BooleanSupplier done) throws InterruptedException {
        // create() and then one start command with flags 0 and start id 1.
        Robolectric.buildService(Fetch_Service.class).create().startCommand(0, 1);
        Backend.runUntil(done);
    }

    @Test
    public void startCommandStoresTheFetchedIpsecValuesAndBroadcasts() throws Exception {
        server = Backend.serve("/fetch.json", 200, "{\"username_ipsec\":\"vpnuser\",\"password_ipsec\":\"secret\","
                + "\"ipsec_server\":\"vpn.local\",\"ikev2_alias\":\"ca-cert\"}");
        // Any entry in DATA ends the wait; the assertions below then check every key.
        startAndWait(() -> !data().getAll().isEmpty());

        SharedPreferences data = data();
        assertEquals("vpnuser", data.getString("username_ipsec", null));
        assertEquals("secret", data.getString("password_ipsec", null));
        assertEquals("vpn.local", data.getString("ipsec_server", null));
        assertEquals("ca-cert", data.getString("ikev2_alias", null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("data_fetch_receiver", sent.get(0).getAction());
        // With true as the default, this passes only if the extra is present and set to false.
        assertFalse(sent.get(0).getBooleanExtra("data_fetched", true));
    }

    @Test
    public void failedFetchLeavesTheDataPreferencesAndSendsNothing() throws Exception {
        server = Backend.serve("/fetch.json", 500, "down");
        // A log line under the service's tag is the only sign that the fetch failed, so the wait
        // ends on it.
        startAndWait(() -> !ShadowLog.getLogsForTag("Fetch_Service").isEmpty());
        assertTrue(data().getAll().isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
