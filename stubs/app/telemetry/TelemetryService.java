// Stand-in for Play services' client-telemetry service interface (play-services-base keeps it
// internal, under an obfuscated name), under the name the app's code uses. Stub is the service
// side; asInterface gives the calling side, which sends each TelemetryData as a one-way transaction.
package app.telemetry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public interface TelemetryService extends IInterface {
    void sendTelemetry(TelemetryData data) throws RemoteException;

    abstract class Stub extends Binder implements TelemetryService {
        private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
        private static final int TRANSACTION_SEND_TELEMETRY = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static TelemetryService asInterface(IBinder binder) {
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof TelemetryService ? (TelemetryService) local : new Proxy(binder);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_SEND_TELEMETRY) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            sendTelemetry(data.readInt() != 0 ? TelemetryData.CREATOR.createFromParcel(data) : null);
            return true;
        }

        private static final class Proxy implements TelemetryService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendTelemetry(TelemetryData data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (data == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    }
                    remote.transact(TRANSACTION_SEND_TELEMETRY, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }
}
