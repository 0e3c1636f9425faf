/*
 * Remote callback stub whose constructor creates a Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends RemoteCallback.Stub {
    public MainThreadHandler(final CallbackTarget callback) {
        new Handler(Looper.getMainLooper());
    }
}
