/*
 * Tests g's static logging calls under Robolectric by reading back the entries ShadowLog recorded
 * for a tag. While the static switch g.a is false, the tests expect nothing recorded. With it
 * true, they expect one entry per call at the level called, 2000-character chunks for long text,
 * stack traces for throwables, and %-formatting.
 */
package com.umeng.c.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class gTest {

    @After
    public void tearDown() {
        // g.a is static and can outlive one test, so it is reset to keep a true value from
        // reaching logsNothingWhileOff.
        g.a = false;
    }

    @Test
    public void logsAtTheLevelCalled() {
        g.a = true;
        g.c("started");
        List<LogItem> logs = ShadowLog.getLogsForTag("ULog");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("started", logs.get(0).msg);
    }

    @Test
    public void logsNothingWhileOff() {
        g.e("hidden");
        g.a(new RuntimeException());
        assertTrue(ShadowLog.getLogsForTag("ULog").isEmpty());
    }

    @Test
    public void splitsLongTextsAndPrintsStackTraces() {
        g.a = true;
        StringBuilder text = new StringBuilder();
        for (int n = 0; n < 4500; n++) {
            text.append((char) ('a' + n % 26));
        }
        // 4500 characters are expected as three entries: 0 to 2000, 2000 to 4000, and the last
        // 500.
        g.e(text.toString());
        List<LogItem> logs = ShadowLog.getLogsForTag("ULog");
        assertEquals(3, logs.size());
        assertEquals(text.substring(0, 2000), logs.get(0).msg);
        assertEquals(text.substring(2000, 4000), logs.get(1).msg);
        assertEquals(text.substring(4000), logs.get(2).msg);

        g.e(new IllegalStateException("broken"));
        // The trace is expected as the fourth ULog entry, index 3, after the three text chunks.
        String trace = ShadowLog.getLogsForTag("ULog").get(3).msg;
        assertTrue(trace.startsWith("java.lang.IllegalStateException: broken"));
        assertTrue(trace.contains("at com.umeng.c.h.a.gTest"));
    }

    @Test
    public void formatsOnlyWithPercent() {
        g.a = true;
        g.b("sent %d of %s", 3, "four");
        LogItem formatted = ShadowLog.getLogsForTag("ULog").get(0);
        assertEquals(Log.DEBUG, formatted.type);
        assertEquals("sent 3 of four", formatted.msg);

        // With no % in the first string, that string is expected to serve as the tag, so plain is
        // logged under Tag.
        g.b("Tag", "plain");
        LogItem plain = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.DEBUG, plain.type);
        assertEquals("plain", plain.msg);
    }
}
