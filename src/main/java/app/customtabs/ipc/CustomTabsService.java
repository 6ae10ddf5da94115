/*
 * Client-side binder stub for a remote service: Proxy wraps an IBinder and turns each interface
 * call into a parcel transaction. Both calls follow the same sequence: write the interface token,
 * write the arguments, transact synchronously, rethrow any remote exception, then read an int
 * reply where nonzero means true.
 */
package app.customtabs.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public abstract class Stub extends Binder implements CustomTabsService {
        public static final int NO_FLAGS = 0;

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The callback is cast to CustomTabsCallback.Stub before it is written as a strong
             * binder, so the argument must be a Stub instance; the service receives a binder it
             * can call back on.
             */
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((CustomTabsCallback.Stub) callback);
                    this.remote.transact(3, data, reply, 0);
                    // readException has to come before readInt, because a failed remote call puts
                    // an exception header in the reply instead of the result int.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
