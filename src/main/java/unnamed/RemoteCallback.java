package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * AIDL-style callback interface.
 */
public interface RemoteCallback extends IInterface {
    /**
     * Local binder side of RemoteCallback.
     */
    abstract class Stub extends Binder implements RemoteCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
