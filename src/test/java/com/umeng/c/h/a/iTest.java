/*
 * Tests i's deflate and inflate helpers with a round trip of long mixed-script text, null for
 * empty input, and DataFormatException for corrupt data or a stream that needs a preset
 * dictionary. Inflation that might not return runs through inflateWithin, on a daemon thread with
 * a ten-second limit.
 */
package com.umeng.c.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class iTest {

    @Test
    public void compressesAndRestoresText() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int n = 0; n < 3000; n++) {
            text.append("事件 ").append(n).append(';');
        }
        byte[] deflated = i.a(text.toString(), "UTF-8");
        // The static i.a is expected to equal the byte length of the last deflate result.
        assertEquals(deflated.length, i.a);
        assertEquals(text.toString(), i.a(deflated, "UTF-8"));
    }

    @Test
    public void emptyInputGivesNull() throws Exception {
        assertNull(i.a("", "UTF-8"));
        assertNull(i.a(new byte[0]));
        assertNull(i.a(new byte[0], "UTF-8"));
    }

    @Test(expected = DataFormatException.class)
    public void damagedDataThrows() throws Exception {
        i.b(new byte[] {1, 2, 3, 4, 5});
    }

    @Test
    public void bytesAfterTheStreamAreLeft() throws Exception {
        byte[] deflated = i.a("abc", "UTF-8");
        // Three zero bytes after a complete stream are expected to be ignored, giving "abc" back
        // without hanging.
        assertEquals("abc", new String(inflateWithin(Arrays.copyOf(deflated, deflated.length + 3)), "UTF-8"));
    }

    @Test
    public void streamNeedingADictionaryThrows() throws Exception {
        Deflater deflater = new Deflater();
        deflater.setDictionary("abc".getBytes("UTF-8"));
        deflater.setInput("abcabc".getBytes("UTF-8"));
        deflater.finish();
        byte[] buf = new byte[64];
        try {
            // deflate returns the number of bytes it wrote, so copyOf trims buf to just the
            // stream.
            inflateWithin(Arrays.copyOf(buf, deflater.deflate(buf)));
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof DataFormatException);
        }
    }

    // i.b on its own thread, so that a hang fails the test instead of the run
    private static byte[] inflateWithin(final byte[] data) throws Exception {
        FutureTask<byte[]> task = new FutureTask<>(() -> i.b(data));
        Thread thread = new Thread(task);
        // A daemon thread cannot keep the JVM alive if inflation never returns.
        thread.setDaemon(true);
        thread.start();
        // get throws TimeoutException after ten seconds and wraps any exception from i.b in
        // ExecutionException, which streamNeedingADictionaryThrows unwraps.
        return task.get(10, TimeUnit.SECONDS);
    }
}
