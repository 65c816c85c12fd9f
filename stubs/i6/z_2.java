// Stand-in for ExoPlayer's SystemHandlerWrapper (obfuscated i6.z): obtains messages for the wrapped handler and sends them.
package i6;

import android.os.Handler;
import android.os.Message;

public class z_2 implements l_2 {

    public final Handler a;

    public z_2(Handler handler) {
        this.a = handler;
    }

    /** obtainMessage(what, obj) */
    public b_2 c(int what, Object obj) {
        return new b_2(a.obtainMessage(what, obj));
    }

    /** SystemMessage */
    public static final class b_2 {
        public final Message a;

        b_2(Message message) {
            this.a = message;
        }

        /** sendToTarget */
        public void b() {
            a.sendToTarget();
        }
    }
}
