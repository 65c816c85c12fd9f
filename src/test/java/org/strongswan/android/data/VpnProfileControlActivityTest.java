/*
 * Tests the activity that starts or stops a VPN profile against a real VpnStateService created by
 * Robolectric. Before each test the service is built and registered as the answer to binding its
 * component. The activity's static mService is cleared so that an earlier test's binding is not
 * reused. start() sends the given action with a Connection_Ip extra and idles the main looper so
 * the bind callback has run. The tests follow consent then connection, disconnection with and
 * without a live connection, and the lockdown error from a shadowed VpnService.prepare.
 */
package org.strongswan.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.logic.VpnStateService;

import zenmetia.beatmusicvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class VpnProfileControlActivityTest {
    /**
     * The single service instance the activity binds to, so the tests can read its profile and
     * state directly.
     */
    private VpnStateService service;

    /** The host serves the bound VpnStateService, as Android would. */
    @Before
    public void serveStateService() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(VpnStateService.class).create().get();
        // Binding the VpnStateService component now hands the activity this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VpnStateService.class), service.onBind(null));
        // mService is static, so it is cleared here to keep a previous test's service out of this
        // one.
        VpnProfileControlActivity.mService = null;
    }

    private VpnProfileControlActivity start(String action) {
        Intent intent = new Intent(action).putExtra("Connection_Ip", "127.0.0.1");
        VpnProfileControlActivity activity =
                Robolectric.buildActivity(VpnProfileControlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startProfileConnectsWithTheDataPreferencesOnceConsentIsGiven() {
        // The username and password are put into the DATA preferences, and the connected profile
        // is expected to carry them.
        RuntimeEnvironment.getApplication().getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
                .putString("username_ipsec", "vpnuser").putString("password_ipsec", "secret").commit();
        Intent consent = new Intent("consent");
        // A non-null prepare result means consent is still needed, so the activity has to ask with
        // this intent before connecting.
        ShadowVpnService.setPrepareResult(consent);

        VpnProfileControlActivity activity = start(VpnProfileControlActivity.START_PROFILE);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("consent", asked.getAction());
        // Until the consent result arrives, no profile has reached the service.
        assertNull(service.getProfile());

        // Returning RESULT_OK for the consent request is what leads to the connection.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals("vpnuser", service.getProfile().getUsername());
        assertEquals("secret", service.getProfile().getPassword());
        // The profile carries this fixed UUID, the same one the disconnect test puts in its
        // bundle.
        assertEquals("5565c7cf-3f4d-4b1d-8da1-1842963e2a4e", service.getProfile().getUUID().toString());
        assertEquals(VpnStateService.State.CONNECTING, service.getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disconnectEndsAConnectionAndFinishes() {
        // With no connection, Disconnect still just finishes.
        assertTrue(start(VpnProfileControlActivity.DISCONNECT).isFinishing());

        Bundle profile = new Bundle();
        profile.putString("_uuid", "5565c7cf-3f4d-4b1d-8da1-1842963e2a4e");
        // connect is given a bundle holding only the _uuid, so the service has a connection when
        // the second Disconnect arrives.
        service.connect(profile, true);
        assertTrue(start(VpnProfileControlActivity.DISCONNECT).isFinishing());
        // After that Disconnect, the service is back to DISABLED.
        assertEquals(VpnStateService.State.DISABLED, service.getState());
    }

    /** VpnService.prepare as it answers while always-on VPN with lockdown is active. */
    @Implements(VpnService.class)
    public static class LockdownVpnService {
        @Implementation
        protected static Intent prepare(Context context) {
            throw new IllegalStateException("lockdown");
        }
    }

    @Test
    @Config(shadows = LockdownVpnService.class)
    public void preparingDuringLockdownShowsTheErrorAndOkFinishes() {
        VpnProfileControlActivity activity = start(VpnProfileControlActivity.START_PROFILE);
        // During lockdown the error is shown in a dialog instead of the activity finishing at
        // once.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getText(R.string.vpn_not_supported_during_lockdown),
                shadowOf(dialog).getMessage());

        // OK finishes the activity, and no profile was ever handed to the service.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(service.getProfile());
    }
}
