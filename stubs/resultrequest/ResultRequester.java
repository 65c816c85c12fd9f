// Stand-in for TedRxOnActivityResult: starts a screen and hands the result it finishes with (deliver) to the subscriber.
package resultrequest;

import android.content.Context;
import android.content.Intent;

import activityresult.ActivityResultData;
import reactive.ValueHandler;

public final class ResultRequester {
    static ResultRequester pending;
    final Context context;
    Intent intent;
    ValueHandler onResult;

    public ResultRequester(Context context, Object fragment) {
        this.context = context;
    }

    public ResultRequester request(Intent intent) {
        this.intent = intent;
        return this;
    }

    public void subscribe(ValueHandler onResult, ValueHandler onError) {
        this.onResult = onResult;
        pending = this;
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            pending = null;
            onError.handle(e);
        }
    }

    /** Called by the started screen as it finishes. */
    public static void deliver(int resultCode, Intent data) {
        ResultRequester requester = pending;
        pending = null;
        if (requester != null) {
            requester.onResult.handle(new ActivityResultData(resultCode, data));
        }
    }
}
