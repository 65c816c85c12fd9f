// Stand-in for RxJava's Single (obfuscated cc.a) over a permission request: subscribe(onSuccess, onError) hands the request's answer or its failure on.
package cc;

import permission.PermissionResult;
import qa.b_2;
import reactive.ValueHandler;

public class a_2<T> {
    final b_2 request;

    public a_2(b_2 request) {
        this.request = request;
    }

    public void a(ValueHandler onSuccess, ValueHandler onError) {
        PermissionResult result;
        try {
            result = request.a();
        } catch (RuntimeException e) {
            onError.handle(e);
            return;
        }
        onSuccess.handle(result);
    }
}
