// Stand-in for TedPermission's request (obfuscated qa.b): the source of an RxJava Single that asks the host (the app's context) whether each permission is granted.
package qa;

import android.content.pm.PackageManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import permission.PermissionResult;

public class b_2 implements SingleOnSubscribe<PermissionResult> {
    final c_2 builder;

    public b_2(c_2 builder) {
        this.builder = builder;
    }

    public PermissionResult a() {
        for (String name : builder.b) {
            // This stub only checks existing grants; unlike TedPermission, it never asks the user
            // for a missing permission.
            if (builder.a.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return new PermissionResult(false);
            }
        }
        return new PermissionResult(true);
    }

    @Override
    public void subscribe(SingleEmitter<PermissionResult> emitter) {
        emitter.onSuccess(a());
    }
}
