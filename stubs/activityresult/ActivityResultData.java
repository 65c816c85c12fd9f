// Stand-in for TedRxOnActivityResult's ActivityResult: a started screen's result code and data.
package activityresult;

import android.content.Intent;

public class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
