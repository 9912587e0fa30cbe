/*
 * Defines a one-method Binder interface that sends a Bundle and gets an int back. Stub.asInterface
 * returns a same-process implementation directly, or a Proxy that marshals the call through
 * Parcels to a remote object.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int send(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IReceiverService {
        private static class Proxy implements IReceiverService {
            public static IReceiverService sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder remote2) {
                remote = remote2;
            }

            public int send(Bundle bundle) throws RemoteException {

                Parcel data;
                Parcel data2;

                data = Parcel.obtain();

                data2 = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // A leading 1 or 0 tells the receiving side whether a Bundle follows, which
                    // lets null be sent.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 with flags 0 is a blocking call that waits for the reply
                    // parcel.
                    boolean init = remote.transact(1, data, data2, 0);
                    // If transact returns false and a static default implementation is set, the
                    // call goes to that implementation. Otherwise the reply is read as usual.
                    if (!init && Stub.getDefaultImpl() != null) {
                        int res = Stub.getDefaultImpl().send(bundle);
                        return res;
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the int
                    // result is read.
                    data2.readException();
                    int res = data2.readInt();
                    return res;
                } finally {
                    // Both parcels are returned to the pool on every path, including when an
                    // exception is thrown.
                    data2.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return remote;
            }
        }

        public static IReceiverService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static IReceiverService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            // A local interface of the right type means the object lives in this process, so it is
            // used directly with no marshalling.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IReceiverService)) {
                return new Proxy(iBinder);
            }
            return (IReceiverService) queryLocalInterface;
        }
    }
}
