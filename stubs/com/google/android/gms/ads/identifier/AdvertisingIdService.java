/*
 * Stand-in for Google Play services' advertising ID service, which can't be had here (not the real
 * one, and no part of the library): a Binder that answers the two transactions h makes, under the
 * interface token that h writes, from the ID and the limit-ad-tracking flag that its creator gives.
 * The tests and the example register it under Robolectric for h's bind intent.
 */
package com.google.android.gms.ads.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdService extends Binder {

    private final String a;
    private final boolean b;

    public AdvertisingIdService(String advertisingId, boolean isLimitAdTrackingEnabled) {
        this.a = advertisingId;
        this.b = isLimitAdTrackingEnabled;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION && code != IBinder.FIRST_CALL_TRANSACTION + 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        reply.writeNoException();
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            reply.writeString(a);
        } else {
            data.readInt();
            reply.writeInt(b ? 1 : 0);
        }
        return true;
    }
}
