/*
 * Handles the result of fetching review info on the final screen. On success it stores the
 * ReviewInfo on the activity. It then either uses an already-finished task or launches
 * PlayCoreDialogWrapperActivity with a result receiver tied to a fresh TaskCompleter. A success
 * listener is attached to whichever task results; on failure an "Error" toast is shown.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.zenmetia.beatmusicvideomaker.activities.FinalActivity;

import java.util.Objects;

import review.ReviewResultReceiver;
import tasks.CompleteListener;
import tasks.TaskCompleter;
import tasks.ResultTask;
import tasks.SuccessListener;
import tasks.TaskRunners;

public class ReviewCompleteListener implements CompleteListener<ReviewInfo> {
    public final FinalActivity activity;

    public ReviewCompleteListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ResultTask<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
            ResultTask<Void> flow;

            // Throws NullPointerException if the activity has no review manager, before any intent
            // is built.
            Objects.requireNonNull(activity.reviewManager);
            if (activity.reviewInfo.c()) {
                // When reviewInfo.c() returns true, no activity is started and the task is
                // completed right away with a null result.
                flow = new ResultTask<>();
                flow.setResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);

                intent.putExtra("confirmation_intent", activity.reviewInfo.b());

                // The wrapper activity receives the decor view's current system UI visibility
                // flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

                TaskCompleter<Void> taskCompletionSource = new TaskCompleter<>();

                // The receiver gets the manager's handler and this completer, so the task taken
                // below is the one tied to this receiver.
                intent.putExtra("result_receiver", new ReviewResultReceiver(activity.reviewManager.handler, taskCompletionSource));

                activity.startActivity(intent);

                flow = taskCompletionSource.task;
            }

            // Both branches assign flow, so the listener is attached on every successful result.
            flow.addSuccessListener(TaskRunners.DEFAULT, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {

                }
            });
        } else {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
