/*
 * Base for a Binder client of the install-referrer service. Subclasses get a request parcel that
 * already starts with the interface token, fill it, and pass it to transactAndRead.
 */
package app.installreferrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected InstallReferrerBinderProxy(IBinder remote) {
        this.remote = remote;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel transactAndRead(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            // Transaction code 1 with flags 0 waits for the reply, and readException rethrows any
            // exception the service wrote. The request parcel is recycled in every case, while the
            // caller must recycle the returned reply.
            remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
