/*
 * Binder interface between ResultReceiver instances. Stub is the receiving end, registered under
 * the descriptor string, and Proxy is the handle held for a binder from another process.
 * Stub.onTransact unpacks an incoming call and hands it to the enclosing LocalReceiver.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    public abstract class Stub extends Binder implements ResultReceiverInterface {
        public static final int NO_FLAGS = 0;

        public static class Proxy implements ResultReceiverInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in ResultReceiver return this
            // object when the caller and the receiver share a process.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                // Codes other than 1 and this one fall through to Binder's default handling; this
                // code is answered by writing the descriptor string into the reply.
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            parcel.enforceInterface("android.support.v4.os.IResultReceiver");
            int readInt = parcel.readInt();
            Bundle bundle = null;
            // The sender writes a marker int before the Bundle; zero means no Bundle follows, and
            // the result data stays null.
            if (NO_FLAGS != parcel.readInt()) {
                bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
            }
            // The only stub implementation is the receiver inside ResultReceiver
            ((ResultReceiver.LocalReceiver) this).send(readInt, bundle);
            return true;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
