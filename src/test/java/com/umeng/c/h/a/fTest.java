/*
 * Tests the nested classes of f under Robolectric, faking earlier sends by writing last_sent and
 * last_instant_sent into the umeng_send preferences that com.umeng.c.c.a reads. Every test first
 * registers the application context with d. Each test then checks what a(...) returns for chosen
 * elapsed times, interval bounds, network types and ids. Preferences start empty in each test, so
 * nothing counts as sent until sent() writes a time.
 */
package com.umeng.c.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class fTest {

    /**
     * One hour in milliseconds, 3,600,000, the unit the elapsed-time cases are built from.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private Application app;
    private final com.umeng.c.h.c.b store = new com.umeng.c.h.c.b();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.umeng.c.c.d.a(app);
    }

    /**
     * Backdates a send by writing its time under key; commit() finishes the write before
     * returning.
     */
    private void sent(String key, long at) {
        app.getSharedPreferences("umeng_send", Context.MODE_PRIVATE).edit().putLong(key, at).commit();
    }

    @Test
    public void policiesLetTheSdkSendWhenNothingWasSent() {
        f.i[] policies = {new f.e(store, 90000), new f.b(store, new com.umeng.c.h.d.b(HOUR)),
                new f.f_2(store), new f.k(store), new f.a(store), new f.h(), new f.g()};
        // With no last_sent stored, each one is expected to answer true even though false is
        // passed.
        for (f.i p : policies) {
            assertTrue(p.a(false));
        }
        assertFalse(new f.d().a(false));
        assertTrue(new f.d().a(true));
    }

    @Test
    public void onlyPolicyIdsAreTaken() {
        for (int id : new int[] {0, 1, 2, 3, 4, 5, 6, 8, 11}) {
            assertTrue(f.a(id));
        }
        for (int id : new int[] {-1, 7, 9, 10, 12}) {
            assertFalse(f.a(id));
        }
    }

    @Test
    public void intervalPolicyKeepsItsIntervalInBoundsAndSendsASavedMessageAtOnce() {
        // Intervals from 90000 to 24 * HOUR (86,400,000) are expected back unchanged; 89999 and
        // 86,400,001, one past each end, read back as 90000.
        assertEquals(90000, new f.e(store, 89999).a());
        assertEquals(24 * HOUR, new f.e(store, 24 * HOUR).a());
        assertEquals(90000, new f.e(store, 24 * HOUR + 1).a());
        f.e e = new f.e(store, 2 * HOUR);
        assertFalse(e.a(89999));
        assertTrue(e.a(90000));
        // Last send one hour ago with a two-hour interval: false without the flag, true with it.
        // At three hours ago the interval has passed, so the answer is true without it.
        sent("last_sent", System.currentTimeMillis() - HOUR);
        assertFalse(e.a(false));
        assertTrue(e.a(true));
        sent("last_sent", System.currentTimeMillis() - 3 * HOUR);
        assertTrue(e.a(false));
    }

    @Test
    public void instantPolicyKeepsItsIntervalInBounds() {
        f.g g = new f.g();
        // The expected range is 3000 to 90000 ms: values inside are kept, while 2999 and 90001
        // read back as 15000.
        g.a(2999);
        assertEquals(15000, g.a());
        g.a(3000);
        assertEquals(3000, g.a());
        g.a(90000);
        assertEquals(90000, g.a());
        g.a(90001);
        assertEquals(15000, g.a());
    }

    @Test
    public void startPolicyWaitsOutItsInterval() {
        f.c inside = new f.c(60000);
        // Created with 60000 ms, it is expected to answer false at once while b() reports true;
        // created with 0, the reverse.
        assertFalse(inside.a(false));
        assertTrue(inside.b());
        f.c past = new f.c(0);
        assertTrue(past.a(false));
        assertFalse(past.b());
    }

    @Test
    public void strategyPolicyFollowsItsIntervalAndSwitch() {
        f.b b = new f.b(store, new com.umeng.c.h.d.b(HOUR));
        assertTrue(b.b());
        // The last send is two hours ago, past the one-hour interval, but the last instant send is
        // half an hour ago. So a(false) is expected true and the no-argument a() false, until
        // last_instant_sent is also two hours old.
        sent("last_sent", System.currentTimeMillis() - 2 * HOUR);
        sent("last_instant_sent", System.currentTimeMillis() - HOUR / 2);
        assertTrue(b.a(false));
        assertFalse(b.a());
        sent("last_instant_sent", System.currentTimeMillis() - 2 * HOUR);
        assertTrue(b.a());
        assertFalse(new f.b(store, new com.umeng.c.h.d.b(0)).b());
    }

    @Test
    public void wifiPolicySendsOnWifiOnly() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new f.j(app).a(false));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(new f.j(app).a(false));
    }

    @Test
    public void fixedIntervalPoliciesWaitOutTheirOwnInterval() {
        f.i day = new f.f_2(store);
        f.i threeHours = new f.k(store);
        f.i fifteenSeconds = new f.a(store);
        // At 60 s after the last send only the fifteen-second one is expected to send. At 4 h the
        // three-hour one sends too but the day one does not, and at 25 h the day one sends.
        sent("last_sent", System.currentTimeMillis() - 60000);
        assertTrue(fifteenSeconds.a(false));
        assertFalse(threeHours.a(false));
        sent("last_sent", System.currentTimeMillis() - 4 * HOUR);
        assertTrue(threeHours.a(false));
        assertFalse(day.a(false));
        sent("last_sent", System.currentTimeMillis() - 25 * HOUR);
        assertTrue(day.a(false));
    }
}
