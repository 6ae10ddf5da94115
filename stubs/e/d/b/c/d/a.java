package e.d.b.c.d;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the services library's object wrapper interface and its binder side.
 */
public interface a extends IInterface {

    abstract class a_2 extends Binder implements a {
        public static final String DESCRIPTOR = "e.d.b.c.d.a";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** The interface for a binder: none for null, the local one if it holds one, else a proxy. */
        public static a N1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : new Proxy(binder);
        }

        public static class Proxy implements a {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
