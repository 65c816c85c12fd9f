// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (also named e4.h here): told when a full-screen ad shows, fails to show or is dismissed.
package fullscreen;

import adevents.AdFailure;

/**
 * Abstract here; the SDK's class gives every method an empty body.
 */
public abstract class FullScreenAdCallback {
    /** The decompiled callers pass a variant number; the callback does not depend on it. */
    public FullScreenAdCallback(int variant) {
    }

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdFailure error);

    public abstract void onAdShown();
}
