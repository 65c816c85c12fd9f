// Stand-in for TedRxOnActivityResult: starts a screen and hands the result it finishes with (deliver) to the subscriber.
package resultrequest;

import android.content.Context;
import android.content.Intent;

import activityresult.ActivityResultData;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class ResultRequester {
    static ResultRequester pending;
    final Context context;
    Intent intent;
    Consumer<Object> onResult;

    public ResultRequester(Context context, Object fragment) {
        this.context = context;
    }

    public ResultRequester request(Intent intent) {
        this.intent = intent;
        return this;
    }

    public void subscribe(Consumer<Object> onResult, Consumer<Object> onError) {
        this.onResult = onResult;
        pending = this;
        try {
            // This stub starts the screen with startActivity, so a result comes back only through
            // deliver; TedRxOnActivityResult starts it for a result and gets it through
            // onActivityResult.
            context.startActivity(intent);
        } catch (RuntimeException e) {
            pending = null;
            accept(onError, e);
        }
    }

    /** Called by the started screen as it finishes. */
    public static void deliver(int resultCode, Intent data) {
        ResultRequester requester = pending;
        pending = null;
        if (requester != null) {
            accept(requester.onResult, new ActivityResultData(resultCode, data));
        }
    }

    static void accept(Consumer<Object> consumer, Object value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
