package hb;

import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.SubscriptionActivity;

/**
 * SubscriptionActivity's Cancel button: leaves the screen.
 */
public class f_2 implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public f_2(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
