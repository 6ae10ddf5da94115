package app.customtabs.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback side of the Custom Tabs binder interface; newSession hands the service its binder.
 */
public interface CustomTabsCallback extends IInterface {

    /**
     * Local callback; the descriptor passed to attachInterface lets queryLocalInterface return
     * this object in the same process.
     */
    public abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            // The binder handed to the service by newSession is this object itself, which the
            // proxy test compares with asBinder().
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
