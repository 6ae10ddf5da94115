/*
 * Checks the binder plumbing and string helpers against hand-built parcels under Robolectric. The
 * ResultReceiver test writes a receiver into a parcel, reads its binder back and sends
 * transactions to it as a remote caller would, with and without a bundle. The Custom Tabs test
 * points the service proxy at a local Binder that records each call and can answer with an
 * exception. The last test checks StringUtils' joining, scaling, exception wrapping, binder
 * reading and view description.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import app.customtabs.ipc.CustomTabsCallback;
import app.customtabs.ipc.CustomTabsService;
import app.resultreceiver.ResultReceiver;
import app.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IpcAndHelpersTest {

    @Test
    public void resultReceiverBinderDeliversResults() throws Exception {
        List<Object> results = new ArrayList<>();
        // The anonymous receiver records the result code followed by the bundle's "file" string,
        // or null when no bundle arrives.
        ResultReceiver receiver = new ResultReceiver(Parcel.obtain()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
                results.add(resultData == null ? null : resultData.getString("file"));
            }
        };
        Parcel parcel = Parcel.obtain();
        // Writing the receiver and reading it back yields the binder another process would get. In
        // this process it is the local object, so transact reaches its onTransact directly.
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IBinder binder = parcel.readStrongBinder();

        Bundle bundle = new Bundle();
        bundle.putString("file", "v.mp4");
        for (Bundle sent : new Bundle[]{bundle, null}) {
            Parcel data = Parcel.obtain();
            // Each call carries the descriptor token, the result code, then 1 and the bundle or 0
            // for none. The two rounds record 7, "v.mp4", then 7, null.
            data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
            data.writeInt(7);
            data.writeInt(sent == null ? 0 : 1);
            if (sent != null) {
                sent.writeToParcel(data, 0);
            }
            assertTrue(binder.transact(1, data, null, 0));
        }
        // List.of rejects null elements, so the fourth entry, from the call without a bundle, is
        // checked on its own.
        assertEquals(List.of(7, "v.mp4", 7), results.subList(0, 3));
        assertNull(results.get(3));

        Parcel reply = Parcel.obtain();
        // The reply to this code carries the receiver's descriptor string, as the next assertion
        // reads it.
        binder.transact(1598968902, Parcel.obtain(), reply, 0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());

        parcel.setDataPosition(0);
        // Reading the same parcel through CREATOR wraps the very binder held by the original
        // receiver.
        assertSame(receiver.receiver, ResultReceiver.CREATOR.createFromParcel(parcel).receiver);
    }

    @Test
    public void customTabsProxySendsCallsAndRethrows() throws Exception {
        List<Object> calls = new ArrayList<>();
        boolean[] fails = {false};
        // The fake service enforces the descriptor, so the proxy must write its token. Code 2
        // carries a long and other codes carry a binder. It replies 1 for code 2 and 0 otherwise,
        // or an exception while fails[0] is set.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                calls.add(code);
                calls.add(code == 2 ? (Object) data.readLong() : data.readStrongBinder());
                if (fails[0]) {
                    reply.writeException(new IllegalStateException("busy"));
                } else {
                    reply.writeNoException();
                    reply.writeInt(code == 2 ? 1 : 0);
                }
                return true;
            }
        };
        CustomTabsService proxy = new CustomTabsService.Stub.Proxy(service);
        CustomTabsCallback callback = new CustomTabsCallback.Stub() {
        };

        // warmup(5) goes out as code 2 with 5L and reads back 1 as true. newSession goes out as
        // code 3 with the callback's binder and reads back 0 as false.
        assertTrue(proxy.warmup(5));
        assertFalse(proxy.newSession(callback));
        assertEquals(List.of(2, 5L, 3, callback.asBinder()), calls);

        // The proxy reads the reply's exception and rethrows it as an IllegalStateException that
        // keeps the message.
        fails[0] = true;
        try {
            proxy.warmup(5);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("busy", expected.getMessage());
        }
    }

    @Test
    public void stringUtilsJoinsScalesAndWrapsBinders() {
        assertEquals("null5", StringUtils.concatStrInt(null, 5));
        // Only the last four arguments appear in the result, joined in order as "a", 1, "-", 2.
        assertEquals("a1-2", StringUtils.concatIntStrIntStrInt(1, "a", 1, "-", 2));
        StringBuilder builder = new StringBuilder("x");
        StringUtils.appendTwoStrings(builder, "y", "z");
        // Both calls append to the same builder and return it, so "x" grows to "xyz" and then
        // "xyzw".
        assertEquals("xyzw", StringUtils.appendTwoStrings(builder, "w", ""));
        assertEquals(10f, StringUtils.scaleOffset(5, 2, 3, 1), 0f);
        assertEquals(11, StringUtils.scaledOffsetInt(7, 3, 2, 1));

        // The message goes to the log, as the last log entry shows, while the returned exception
        // has no message of its own.
        RemoteException exception = StringUtils.createRemoteException("lost", new IllegalStateException());
        assertEquals("lost", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
        assertNull(exception.getMessage());

        e.d.b.c.d.a local = new e.d.b.c.d.a.a_2() {
        };
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(local.asBinder());
        parcel.setDataPosition(0);
        // The binder is read back as the same local object, and the parcel is left with no data.
        assertSame(local, StringUtils.readBinderInterface(parcel));
        assertEquals(0, parcel.dataSize());

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        // The helper adds a space after the builder's existing "list:", then names a view with no
        // adapter or layout manager.
        assertEquals("list: " + view + ", adapter:null, layout:null, context:" + view.getContext(), StringUtils.appendViewDescription(view, new StringBuilder("list:")));
    }
}
