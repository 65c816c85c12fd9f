// Stand-in for Play Core's service connection manager: binds the Play Store's review service and sends the request once connected.
package remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import tasks.TaskCompleter;

public final class ServiceConnectionManager<T> {
    public final Context context;
    public final ServiceLogger logger;
    public final String serviceName;
    public final Intent intent;
    public final BinderConverter converter;

    public ServiceConnectionManager(Context context, ServiceLogger logger, String serviceName, Intent intent, BinderConverter converter, Object unused) {
        this.context = context.getApplicationContext();
        this.logger = logger;
        this.serviceName = serviceName;
        this.intent = intent;
        this.converter = converter;
    }

    /** Binds the service and asks it for the review info; a failure to bind or call fails the request. */
    public void requestInAppReview(final String packageName, final ServiceCallbackStub callback, final TaskCompleter<?> request) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    ((ReviewServiceInterface) converter.convert(service)).requestInAppReview(packageName, new Bundle(), callback);
                } catch (RemoteException e) {
                    logger.error("error requesting in-app review for " + packageName);
                    request.fail(e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Each call binds a fresh connection, and nothing here unbinds it or watches the binder
        // for death. Play Core's manager instead queues requests on its own handler thread over
        // one shared binding.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            logger.error("Failed to bind to the service " + serviceName);
            request.fail(new RemoteException("Failed to bind to the service."));
        }
    }
}
