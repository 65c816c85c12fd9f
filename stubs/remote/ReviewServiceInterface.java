// Stand-in for Play Core's IInAppReviewService (the Play Store's in-app review service).
package remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewServiceInterface extends IInterface {
    void requestInAppReview(String packageName, Bundle extras, ServiceCallbackStub callback) throws RemoteException;
}
