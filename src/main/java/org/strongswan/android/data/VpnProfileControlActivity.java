/*
 * Starts or stops an IKEv2 EAP VPN session through the bound VpnStateService, choosing by the
 * action of the launching intent. onCreate reads credentials from the "DATA" preferences and the
 * gateway from the Connection_Ip extra, then binds; the intent is handled once the service
 * connects, or right away in onNewIntent if the service is already bound. A start builds a fixed
 * profile, packs it into a Bundle, asks VpnService for user consent and connects from
 * onActivityResult. A disconnect stops an active or pending session. The bound service is kept in
 * a static field that isConnected and isConnected2 read.
 */
package org.strongswan.android.data;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b_2;

import j.g_2;
import j.p_2;

import java.util.UUID;

import org.strongswan.android.logic.VpnStateService;

import zenmetia.beatmusicvideomaker.R;

public class VpnProfileControlActivity extends  g_2
{
	/**
	 * Request code for the consent activity; onActivityResult is also called directly with it when
	 * no consent is needed.
	 */
	private static final int PREPARE_VPN_SERVICE = 0;

	public static final String START_PROFILE = "org.strongswan.android.action.START_PROFILE";
	public static final String DISCONNECT = "org.strongswan.android.action.DISCONNECT";

	private static final String PROFILE_REQUIRES_PASSWORD = "REQUIRES_PASSWORD";
	private static final String PROFILE_DISCONNECT = "DISCONNECT";
	private static final String PROFILE_NAME = "PROFILE_NAME";
	private static final String PROFILE_RECONNECT = "RECONNECT";
	private static final String WAITING_FOR_RESULT = "WAITING_FOR_RESULT";
	private static final String DIALOG_TAG = "Dialog";

	private boolean mWaitingForResult;
	private Bundle mProfileInfo;

	/**
	 * Static, so every instance and the static isConnected checks share the last bound service,
	 * and onServiceDisconnected clears it for all of them.
	 */
	public static VpnStateService mService;
	public static SharedPreferences sharedPreferences;
	public static Context context;

	public CountDownTimer countdowntimer;

	public String USER_NAME;
	public String PASSWORD;
	public String REMOTE_ID;
	public String strong_swan_alias;
	public String Best_server;

	private final ServiceConnection mServiceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			mService = ((VpnStateService.LocalBinder)service).getService();
			handleIntent();
		}
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			mService = null;
		}
	};

	private void disconnect(Intent intent)
	{
		// With no bound service nothing happens and the activity stays open.
		if (mService != null)
		{
			// A session that is neither connected nor connecting just closes this activity;
			// disconnect is sent only to an active or pending one.
			if (mService.getState() != VpnStateService.State.CONNECTED && mService.getState() != VpnStateService.State.CONNECTING)
			{
				finish();
				return;
			}
			mService.disconnect();
			finish();

		}
	}

	private void handleIntent()
	{
		Intent intent = getIntent();

		// Any other action leaves the intent unhandled and the activity open.
		if (START_PROFILE.equals(intent.getAction()))
		{
			startVpnProfile(intent);
		}
		else if (DISCONNECT.equals(intent.getAction()))
		{
			disconnect(intent);
		}
	}

	public static boolean isConnected()
	{
		if (mService == null)
		{
			return false;
		}
		else if (mService.getErrorState() != VpnStateService.ErrorState.NO_ERROR)
		{
			return false;
		}
		return (mService.getState() == VpnStateService.State.CONNECTED);
	}
	/**
	 * Same checks as isConnected: false with no service or with any error state, otherwise true
	 * only when the state is CONNECTED.
	 */
	public static boolean isConnected2()
	{
		if (mService == null)
		{
			return false;
		}
		else if (mService.getErrorState() != VpnStateService.ErrorState.NO_ERROR)
		{
			return false;
		}
		return (mService.getState() == VpnStateService.State.CONNECTED);
	}

	private void startVpnProfile(Intent intent)
	{
		// The intent argument is not read; the gateway comes from the Connection_Ip extra stored
		// in onCreate, and without it no profile is started.
		if (Best_server != null) {



			VpnProfile profile = new VpnProfile();
			// The id and UUID are fixed, so every profile built here has the same UUID as a
			// running session that was started from this code.
			profile.setId(1);
			profile.setUUID(UUID.fromString("5565c7cf-3f4d-4b1d-8da1-1842963e2a4e"));

			profile.setName("No.1 Story Maker");
			profile.setGateway(Best_server);
			profile.setVpnType(VpnType.IKEV2_EAP);
			profile.setUsername(USER_NAME);
			profile.setPassword(PASSWORD);
			profile.setCertificateAlias(strong_swan_alias);
			profile.setUserCertificateAlias("null");
			profile.setMTU(null);
			profile.setPort(null);
			profile.setSplitTunneling(null);
			profile.setLocalId(null);
			// The remote id comes from the ipsec_server preference, while the gateway is the
			// address from the intent.
			profile.setRemoteId(REMOTE_ID);
			profile.setExcludedSubnets(null);
			profile.setSelectedAppsHandling(VpnProfile.SelectedAppsHandling.SELECTED_APPS_DISABLE);
			profile.setSelectedApps("");
			profile.setNATKeepAlive(null);

			profile.setFlags(0);
			profile.setIkeProposal(null);
			profile.setIkeProposal(null);
			profile.setDnsServers(null);
			startVpnProfile(profile);
		}
	}

	private void startVpnProfile(Bundle bundle)
	{
		// Returning here skips preparation and leaves the activity open with no message.
		if (bundle.getBoolean(PROFILE_REQUIRES_PASSWORD) && bundle.getString("password") == null)
		{
			return;
		}


		prepareVpnService(bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case PREPARE_VPN_SERVICE:
				// Cleared first so that a later prepareVpnService call asks for consent again
				// instead of only replacing mProfileInfo.
				mWaitingForResult = false;
				if (resultCode == RESULT_OK && mProfileInfo != null)
				{
					if (mService != null)
					{
						// With no bound service the consent result is dropped, and the activity
						// still finishes below.
						mService.connect(mProfileInfo, true);
					}
				}
				else if (getSupportFragmentManager().S())
				{
					return;
				}
				finish();
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		sharedPreferences = getSharedPreferences("DATA", MODE_PRIVATE);
		USER_NAME = sharedPreferences.getString("username_ipsec", "");
		PASSWORD = sharedPreferences.getString("password_ipsec", "");
		REMOTE_ID = sharedPreferences.getString("ipsec_server", "");
		strong_swan_alias = sharedPreferences.getString("ikev2_alias", "");

		Best_server =getIntent().getStringExtra("Connection_Ip");




		if (savedInstanceState != null)
		{
			// Restored so that a consent request already pending before recreation is not started
			// a second time.
			mWaitingForResult = savedInstanceState.getBoolean(WAITING_FOR_RESULT, false);
		}
		// BIND_AUTO_CREATE creates the service if needed; handleIntent runs only from
		// onServiceConnected, not here.
		bindService(new Intent(this, VpnStateService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);


	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The bind from onCreate is released even when it has not completed or was lost.
		unbindService(mServiceConnection);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Stored before the check so that handleIntent, which reads getIntent, sees the new
		// action.
		setIntent(intent);
		/* if the service is bound the intent is handled in handleIntent() */
		if (mService != null)
		{
			handleIntent();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// An IllegalStateException from the superclass is printed, and the waiting flag is then
		// not stored.
		try {
			super.onSaveInstanceState(outState);
			outState.putBoolean(WAITING_FOR_RESULT, mWaitingForResult);
		}
		catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}



	public void prepareVpnService(Bundle info)
	{
		int error = R.string.vpn_not_supported;
		// While a consent request is pending, the newer profile replaces mProfileInfo, so the
		// pending result connects the latest one.
		if (mWaitingForResult)
		{	/* the service is already preparing the VPN */
			mProfileInfo = info;
			return;
		}
		Intent intent;
		try
		{
			/* prepare() throws an exception during lockdown mode */
			intent = VpnService.prepare(this);
		}
		catch (IllegalStateException ex)
		{
			error = R.string.vpn_not_supported_during_lockdown;
			VpnNotSupportedError.showWithMessage(this, error);
			return;
		}
		catch (NullPointerException ex)
		{
			VpnNotSupportedError.showWithMessage(this, error);
			return;
		}
		// Stored before consent is launched, because onActivityResult reads it after the user
		// answers.
		mProfileInfo = info;
		if (intent != null)
		{
			try
			{
				// Set before startActivityForResult and reset if no activity handles the intent;
				// in that case only a toast with vpn_not_supported appears and the activity stays
				// open.
				mWaitingForResult = true;
				startActivityForResult(intent, PREPARE_VPN_SERVICE);
			}
			catch (ActivityNotFoundException ex)
			{
				Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
				mWaitingForResult = false;
			}
		}
		else
		{	/* user already granted permission to use VpnService */
			onActivityResult(PREPARE_VPN_SERVICE, RESULT_OK, null);
		}
	}

	/**
	 * Dialog that is shown if VPN is not supported (yet)
	 */
	public static class VpnNotSupportedError extends  p_2
	{
		/**
		 * Key under which showWithMessage stores the string resource id that onCreateDialog reads
		 * back.
		 */
		public static final String ERROR_MESSAGE_ID = "org.strongswan.android.VpnNotSupportedError.MessageId";

		public static void showWithMessage(g_2 activity, int messageId)
		{
			Bundle bundle = new Bundle();
			bundle.putInt(ERROR_MESSAGE_ID, messageId);
			VpnNotSupportedError dialog = new VpnNotSupportedError();
			dialog.setArguments(bundle);
			dialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			int messageId = getArguments().getInt(ERROR_MESSAGE_ID);
			b_2.a_2 builder = new b_2.a_2(getActivity());
			// title
			AlertController.b_2 titleParams = builder.a;
			titleParams.d = titleParams.a.getText(R.string.vpn_not_supported_title);
			// message
			AlertController.b_2 messageParams = builder.a;
			messageParams.f = messageParams.a.getText(messageId);
			// not cancelable
			builder.a.k = false;
			// Both the OK button and onCancel finish the host activity, so the error ends the
			// flow.
			builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
			{
				getActivity().finish();
			});
			return builder.create();
		}

		@Override
		public void onCancel(DialogInterface dialog)
		{
			getActivity().finish();
		}
	}

	/**
	 * Start the given VPN profile.
	 *
	 * @param profile the VPN profile to start
	 */
	public void startVpnProfile(VpnProfile profile)
	{
		Bundle bundle = new Bundle();
		bundle.putString("_uuid", profile.getUUID().toString());
		bundle.putString("username", profile.getUsername());
		bundle.putString("password", profile.getPassword());
		bundle.putBoolean(PROFILE_REQUIRES_PASSWORD,
				profile.getVpnType().has(VpnType.VpnTypeFeature.USER_PASS));
		bundle.putString(PROFILE_NAME, profile.getName());
		// When a session is already connected, only PROFILE_DISCONNECT is written, set to true
		// when the UUIDs match, and no start is attempted.
		if (isConnected())
		{
			boolean sameProfile = mService.getProfile().getUUID().equals(profile.getUUID());
			bundle.putBoolean(PROFILE_DISCONNECT, sameProfile);
		}
		else
		{
			startVpnProfile(bundle);
		}
	}
}
