// Stand-in for Play Core's PlayCoreDialogWrapperActivity: shows the review card's intent and reports back to the result receiver.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("result_receiver");
        PendingIntent intent = getIntent().getParcelableExtra("confirmation_intent");
        try {
            startIntentSenderForResult(intent.getIntentSender(), 0, null, 0, 0, 0);
        } catch (Exception e) {
            receiver.send(3, new Bundle());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sends 1 whatever the requestCode or resultCode, so a cancelled review card reports the
        // same as a completed one.
        receiver.send(1, new Bundle());
        finish();
    }
}
