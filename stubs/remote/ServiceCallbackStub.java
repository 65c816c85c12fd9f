// Stand-in for Play Core's IInAppReviewServiceCallback stub: receives the review service's answer bundle.
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceCallbackStub extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";

    public ServiceCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // A bundle marked absent arrives here as an empty Bundle, where standard AIDL
        // unmarshalling hands the method null.
        onGetLaunchReviewFlowInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle());
        return true;
    }

    public void onGetLaunchReviewFlowInfo(Bundle bundle) {
    }
}
