/*
 * Reads the Google advertising ID over a raw Binder connection to the Play services identifier
 * service. c(Context) binds and waits for the binder handed over by connection b. It then asks
 * proxy c for the limit-ad-tracking flag and, only when that is off, for the ID, before unbinding
 * and returning holder a. a(Context) returns null when tracking is limited, while b(Context)
 * returns the ID regardless; both turn any exception into null and return null on the main thread.
 */
package com.umeng.c.h.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class h {

    public static String a(Context context) {
        try {
            a adInfo = c(context);
            if(adInfo == null){
                return null;
            }
            else if(adInfo.a()){
                return null;
            }

            return adInfo.b();
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * When tracking is limited the returned ID is the empty string, because c skipped the ID call.
     */
    public static String b(Context context) {
        try {
            a adInfo = c(context);
            if(adInfo == null){
                return null;
            }

            return adInfo.b();
        } catch (Exception e) {
        }

        return null;
    }

    private static a c(Context context) throws Exception{
        //can't be called in main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // ServiceConnection callbacks arrive on the main thread, so waiting for the binder
            // there would block forever.
            return null;
        }

        // Throws NameNotFoundException if that package is absent, which the public callers turn
        // into null.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);

        b connection = new b();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A failed bind falls through to the IOException below.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // Blocks with no timeout until onServiceConnected supplies the binder.
                c service = new c(connection.a());
                /**
                 * 如果用户在其Android设备上开启了“定制使用情况”		limitAdTracking 值为true
                 * 向用户显示具有相关性的广告					否  不获取广告标识符
                 */
                boolean limitAdTracking = service.a(true);
                String id = "";
                if(!limitAdTracking) {
                    id = service.a();
                }
                return new a(id,limitAdTracking);
            } finally {
                // Unbinds in finally so the binding is released even when a transaction throws.
                context.unbindService(connection);
            }
        }

        throw new IOException("Google Play connection failed");
    }

    private static final class a {
        private final String a;
        private final boolean b;

        a(String advertisingId, boolean isLimitAdTrackingEnabled) {
            this.a = advertisingId;
            this.b = isLimitAdTrackingEnabled;
        }

        private String b() {
            return this.a;
        }

        public boolean a() {
            return this.b;
        }
    }

    /**
     * Hands the binder from the callback to the waiting caller through a one-slot queue; the flag
     * a guards a(), which may be called once per connection and throws IllegalStateException after
     * that.
     */
    private static final class b implements ServiceConnection {
        private final LinkedBlockingQueue<IBinder> b = new LinkedBlockingQueue<>(1);
        boolean a = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.b.put(service);
            } catch (InterruptedException e) {
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder a() throws InterruptedException {
            if (this.a) {
                throw new IllegalStateException();
            } else {
                this.a = true;
                return this.b.take();
            }
        }
    }

    /**
     * Client-side proxy: FIRST_CALL_TRANSACTION returns the ID string, and the next code sends an
     * int and returns the flag; both write the interface token first and rethrow remote errors via
     * readException.
     */
    private static final class c implements IInterface {
        private IBinder a;

        public c(IBinder pRemote) {
            this.a = pRemote;
        }

        @Override
        public IBinder asBinder() {
            return this.a;
        }

        public String a() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.a.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return id;
        }

        public boolean a(boolean limitAdTracking) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean isLimitAdTrackingEnabled;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The argument travels as 1 or 0; c passes true.
                data.writeInt(limitAdTracking ? 1 : 0);
                this.a.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
                reply.readException();
                // Any nonzero reply counts as limited.
                isLimitAdTrackingEnabled = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return isLimitAdTrackingEnabled;
        }
    }
}
