/*
 * Client-side Binder proxy that turns pushData calls into a one-way transaction on a remote
 * IBinder. When the transaction is not handled, it falls back to a default implementation.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class PushServiceProxy implements PushService {
    public static PushService defaultImpl;
    public IBinder remote;

    public PushServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final void pushData(DataBuffer transData, PushCallback pushCallback) throws RemoteException {
        // A pooled Parcel is taken here and handed back in the finally block, even when transact
        // or the fallback throws.
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            // A leading 1 or 0 tells the receiver whether a DataBuffer follows, so a null argument
            // can still be read on the other side.
            if (transData != null) {
                _data.writeInt(1);
                transData.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            _data.writeStrongBinder(pushCallback != null ? pushCallback.asBinder() : null);
            // One-way transaction; fall back to the default implementation if it was not handled
            if (this.remote.transact(2, _data, null, 1)) return;
            // With no default implementation registered, the call is dropped without any error.
            if (ProxyHolder.getDefaultImpl() == null) return;
            ProxyHolder.getDefaultImpl().pushData(transData, pushCallback);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
