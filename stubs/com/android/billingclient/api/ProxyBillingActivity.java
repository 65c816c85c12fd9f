// Stand-in for Play Billing's ProxyBillingActivity, which shows the store's buy screen; the store here never hands out a buy intent, so nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * The body is empty: unlike Play Billing's activity, it never launches a purchase flow.
 */
public class ProxyBillingActivity extends Activity {
}
