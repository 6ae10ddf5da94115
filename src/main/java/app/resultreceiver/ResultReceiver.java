/*
 * A Parcelable handle for delivering an int result code and an optional Bundle back to the object
 * that created it, across processes through a binder. The creating side writes itself into a
 * parcel as a LocalReceiver binder, which forwards incoming sends to onReceiveResult. The reading
 * side rebuilds the object from that binder.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };
    public ResultReceiverInterface receiver;

    public class LocalReceiver extends ResultReceiverInterface.Stub {
        public void send(int i, Bundle bundle) {
            ResultReceiver.this.onReceiveResult(i, bundle);
        }
    }

    public int describeContents() {
        return 0;
    }

    // Does nothing by default; a subclass overrides it to handle results that arrive through
    // LocalReceiver.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public ResultReceiver(Parcel source) {
        IBinder binder = source.readStrongBinder();
        if (binder == null) {
            this.receiver = null;
        } else {
            // In the same process the binder's local interface is the LocalReceiver itself, so it
            // is used directly; otherwise a Proxy wraps the remote binder.
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            this.receiver = queryLocalInterface != null && (queryLocalInterface instanceof ResultReceiverInterface) ? (ResultReceiverInterface) queryLocalInterface : new ResultReceiverInterface.Stub.Proxy(binder);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The lock means concurrent writes create at most one LocalReceiver, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
