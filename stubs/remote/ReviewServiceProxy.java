// Stand-in for Play Core's IInAppReviewService proxy: sends the review request over the Play Store service's binder.
package remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceProxy implements ReviewServiceInterface {
    public final IBinder remote;

    public ReviewServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void requestInAppReview(String packageName, Bundle extras, ServiceCallbackStub callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
            data.writeString(packageName);
            data.writeInt(1);
            // Extras are always written with a present-marker here, so a null bundle fails on
            // writeToParcel; standard AIDL unmarshalling instead writes a 0 marker for null.
            extras.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
