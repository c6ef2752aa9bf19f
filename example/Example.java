/*
 * Calls f, g, i and h once each under Robolectric and prints what they return: id checks and three
 * f objects' answers, g's logging echoed to standard output, an i deflate and inflate round trip,
 * and an h advertising ID lookup. The application context goes to d first. The lookup needs an
 * installed com.android.vending package and a binder registered for the bind intent. It runs on a
 * worker thread while the test thread idles the main looper.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdService;
import com.umeng.c.h.a.f;
import com.umeng.c.h.a.g;
import com.umeng.c.h.a.h;
import com.umeng.c.h.a.i;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What an app does with the library, under Robolectric: `mvn -B test -Dtest=Example`. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Registered before any other call, as each fTest setup also does.
        com.umeng.c.c.d.a(app);

        // fTest expects true for 0 and 11 and false for 7.
        for (int id : new int[] {0, 7, 11}) {
            System.out.println("f.a(" + id + ") is a policy: " + f.a(id));
        }
        com.umeng.c.h.c.b store = new com.umeng.c.h.c.b();
        System.out.println("f.e (every 90 s) sends now: " + new f.e(store, 90000).a(false));
        System.out.println("f.c (60 s from start) sends now: " + new f.c(60000).a(false));
        System.out.println("f.j (Wi-Fi only) sends now: " + new f.j(app).a(false));

        // Echoes the log calls Robolectric records to standard output, then turns on g's static
        // switch; both are undone right after the two calls.
        ShadowLog.stream = System.out;
        g.a = true;
        g.c("g logs at info");
        g.b("g formats: %d events", 3);
        g.a = false;
        ShadowLog.stream = null;

        byte[] deflated = i.a("hello hello hello hello", "UTF-8");
        System.out.println("i deflates to " + deflated.length + " bytes, inflates to: " + i.a(deflated, "UTF-8"));

        // Google Play services' stand-in from stubs/, and the store that h looks for
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(vending);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", false));
        FutureTask<String> id = new FutureTask<>(() -> h.a(app));
        new Thread(id).start();
        // Idling in a loop instead of blocking in id.get() lets the connection work queued on the
        // main looper run, so the lookup can finish.
        while (!id.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("h reads the advertising ID: " + id.get());
    }
}
