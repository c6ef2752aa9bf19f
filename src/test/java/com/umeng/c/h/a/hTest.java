/*
 * Tests h's advertising ID lookups against a binder registered with Robolectric for the bind
 * intent, with or without an installed com.android.vending package. Lookups run through offMain on
 * a worker thread while the test thread idles the main looper. The tests expect the ID when
 * tracking is unlimited, null from a and an empty string from b when limited, and null without the
 * package or on the main thread.
 */
package com.umeng.c.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdService;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class hTest {

    private static final String ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs a package named com.android.vending in Robolectric's package manager; the last test
     * calls h.b before installing it.
     */
    private void store() {
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(vending);
    }

    private void playServices(boolean limited) {
        // Routes bindService for this action and package to a binder that answers with ID and the
        // given limit flag.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdvertisingIdService(ID, limited));
    }

    /** Runs the call on another thread, as h needs, while the main looper hands on the connection. */
    private static String offMain(Callable<String> call) throws Exception {
        FutureTask<String> task = new FutureTask<>(call);
        new Thread(task).start();
        // Idles the main looper in a loop instead of blocking in get(), which would leave work
        // queued on the main thread unrun.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return task.get();
    }

    @Test
    public void readsTheAdvertisingId() throws Exception {
        store();
        playServices(false);
        assertEquals(ID, offMain(() -> h.a(app)));
    }

    @Test
    public void limitedTrackingHidesTheId() throws Exception {
        store();
        playServices(true);
        assertNull(offMain(() -> h.a(app)));
        assertEquals("", offMain(() -> h.b(app)));
    }

    @Test
    public void refusesTheMainThreadAndAMissingStore() throws Exception {
        playServices(false);
        assertNull(offMain(() -> h.b(app)));
        store();
        // Called directly on the test thread, the main thread under Robolectric, so null is
        // expected even with the package installed.
        assertNull(h.a(app));
    }
}
