package com.umeng.c.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.zip.DataFormatException;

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
}
