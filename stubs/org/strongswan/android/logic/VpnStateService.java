// Stand-in for strongSwan's VpnStateService: a plain bound service that records the profile it is asked to connect and reports its state (no tunnel is made).
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.UUID;

import org.strongswan.android.data.VpnProfile;

public class VpnStateService extends Service {
    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED
    }

    public enum ErrorState {
        NO_ERROR
    }

    private State state = State.DISABLED;
    private VpnProfile profile;

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return ErrorState.NO_ERROR;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    /** Records the profile the bundle names; the connection is then being set up, which nothing here completes. */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        VpnProfile requested = new VpnProfile();
        requested.setUUID(UUID.fromString(profileInfo.getString("_uuid")));
        requested.setName(profileInfo.getString("PROFILE_NAME"));
        requested.setUsername(profileInfo.getString("username"));
        requested.setPassword(profileInfo.getString("password"));
        profile = requested;
        // Nothing moves the state on from CONNECTING here, while strongSwan's service starts its
        // VPN service with the bundle, whose progress later sets CONNECTED or an error.
        state = State.CONNECTING;
        android.util.Log.i("VpnStateService", "connecting profile " + requested.getName() + " as " + requested.getUsername());
    }

    /** Ends the connection that is up or being set up. */
    public void disconnect() {
        state = State.DISABLED;
        android.util.Log.i("VpnStateService", "disconnected");
    }
}
