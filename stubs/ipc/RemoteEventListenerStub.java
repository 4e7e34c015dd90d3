// Stand-in for the binder stub of Google Mobile Ads' internal app-event listener, under the name the
// app's code uses: a local listener is a Binder subclass of it, and asInterface turns a binder read
// from a parcel back into a RemoteEventListener.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteEventListenerStub extends Binder implements RemoteEventListener {
    private static final String DESCRIPTOR = "ipc.RemoteEventListener";

    public RemoteEventListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static RemoteEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteEventListener ? (RemoteEventListener) local : new Proxy(binder);
    }

    private static final class Proxy implements RemoteEventListener {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
