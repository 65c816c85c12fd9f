package hb;

import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.SubscriptionActivity;

/**
 * SubscriptionActivity's Continue button: starts the purchase of the chosen plan.
 */
public class p_2 implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public p_2(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.billingManager.initiatePurchaseFlow(activity.adapter.plans.get(activity.adapter.selected));
    }
}
