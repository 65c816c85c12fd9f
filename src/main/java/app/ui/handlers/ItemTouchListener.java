/*
 * Opens a theme when its list item is touched, for two adapters chosen by kind: Home's
 * ThemeListAdapter and ThemeAdapter. Each constructor stores the adapter and view holder as
 * Object, and onTouch casts them back by kind. Depending on subscription status, the crown view's
 * visibility and, for ThemeAdapter, the PreferenceStore counters, a touch can do one of three
 * things. It opens the purchase screen, shows an interstitial with a listener built from the
 * adapter and position, or opens EditActivity with a "dLink" extra naming the theme.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;
import com.zenmetia.beatmusicvideomaker.activities.Home;
import com.zenmetia.beatmusicvideomaker.activities.Purchesh_Activity;
import com.zenmetia.beatmusicvideomaker.activities.ThemeDownloadListener;

public final class ItemTouchListener implements View.OnTouchListener {
    /**
     * Typed Object so one class can serve both adapters; the cast in onTouch must match kind, or a
     * ClassCastException follows.
     */
    public final Object owner;
    public final Object holder;
    /**
     * Zero-based index of the touched item. The Home branch turns it into a 1-based theme number;
     * the ThemeAdapter branch uses it to index the adapter's themes list.
     */
    public final int position;
    // 0: theme list in Home, otherwise a ThemeAdapter item
    public final int kind;

    /**
     * Sets kind 0, which routes onTouch to the Home adapter branch.
     */
    public ItemTouchListener(Home.ThemeListAdapter owner, Home.ThemeListAdapter.ThemeViewHolder holder, int position) {
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Every branch returns false, so the touch is never reported as consumed and the view's
        // own touch handling still runs.
        switch (kind) {
            case 0: {
                final Home.ThemeListAdapter owner = (Home.ThemeListAdapter) this.owner;
                final Home.ThemeListAdapter.ThemeViewHolder holder = (Home.ThemeListAdapter.ThemeViewHolder) this.holder;
                final int position = this.position;
                // Only one action value leads to navigation; every other action falls through to
                // return false.
                if (motionEvent.getAction() != 2 && motionEvent.getAction() == 1) {
                    // This branch checks connectivity first and shows the network dialog when
                    // offline, before any subscription logic; the ThemeAdapter branch has no such
                    // check.
                    if (owner.home.isNetworkAvailable()) {
                        Intent intent;
                        Activity activity;
                        if (PreferenceStore.getSubscriptionStatus(owner.home).equalsIgnoreCase("0")) {
                            // When the crown view is not visible, the interstitial path is taken
                            // at once with no counter check; a visible crown leads to the purchase
                            // screen.
                            if (holder.crownView.getVisibility() != View.VISIBLE) {
                                AdManager.getInstance().showInterstitial(new ThemeDownloadListener(owner, position));
                                return false;
                            } else {
                                activity = owner.home;
                                intent = new Intent(owner.home, Purchesh_Activity.class);
                            }
                        } else {
                            intent = new Intent(owner.home.getApplicationContext(), EditActivity.class);
                            // The position is 0-based but the path is 1-based. For example,
                            // categoryId 3 at position 0 gives
                            // "/zenmetia/category_3/1_theme/cat3_1_theme.zip" after the stored url.
                            intent.putExtra("dLink", owner.home.prefs.getString("url", "") + "/zenmetia/category_" + owner.categoryId + "/" + (position + 1) + "_theme/cat" + owner.categoryId + "_" + (position + 1) + "_theme.zip");
                            intent.setFlags(268435456);
                            activity = owner.home;
                        }
                        // Both remaining paths share this start call; the interstitial path has
                        // already returned.
                        activity.startActivity(intent);
                    } else {
                        owner.home.showNetworkDialog();
                    }
                }
                return false;
            }
            // Any kind other than 0 is treated as a ThemeAdapter item; the constructors set only 0
            // or 1.
            default: {
                final adapters.ThemeAdapter owner2 = (adapters.ThemeAdapter) this.owner;
                final adapters.ThemeAdapter.ThemeViewHolder holder2 = (adapters.ThemeAdapter.ThemeViewHolder) this.holder;
                final int position2 = this.position;
                // This early return and the final one both give false, so the split does not
                // change the result.
                if (motionEvent.getAction() == 2) {
                    return false;
                }
                if (motionEvent.getAction() == 1) {
                    Intent intent2;
                    Activity activity2;
                    if (PreferenceStore.getSubscriptionStatus(owner2.activity).equalsIgnoreCase("0")) {
                        // For unsubscribed users the crown check comes first, so an item with a
                        // visible crown goes to the purchase screen whatever the counters hold.
                        if (holder2.crownView.getVisibility() == 0) {
                            activity2 = owner2.activity;
                            intent2 = new Intent(owner2.activity, Purchesh_Activity.class);
                        } else if (PreferenceStore.getCurrentTimeStamp(owner2.activity).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(owner2.activity))) {
                            AdManager.getInstance().showInterstitial(new adapters.ThemeDownloadTask(owner2, position2));
                            return false;
                        } else {
                            // Example: current "1" and static "3" store "2" and open the theme
                            // directly without an ad.
                            int intValue = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(owner2.activity)) + 1;
                            PreferenceStore.setCurrentTimeStamp(owner2.activity, intValue + "");
                            intent2 = new Intent(owner2.activity, EditActivity.class);
                            // This branch takes the download link from the theme entry instead of
                            // building it from the stored base url.
                            intent2.putExtra("dLink", owner2.themes.get(position2).link);
                            intent2.setFlags(268435456);
                            activity2 = owner2.activity;
                        }
                    } else {
                        intent2 = new Intent(owner2.activity, EditActivity.class);
                        intent2.putExtra("dLink", owner2.themes.get(position2).link);
                        intent2.setFlags(268435456);
                        activity2 = owner2.activity;
                    }
                    activity2.startActivity(intent2);
                }
                return false;
            }
        }
    }

    /**
     * Sets kind 1, which routes onTouch to the ThemeAdapter branch.
     */
    public ItemTouchListener(adapters.ThemeAdapter owner, adapters.ThemeAdapter.ThemeViewHolder holder, int position) {
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
