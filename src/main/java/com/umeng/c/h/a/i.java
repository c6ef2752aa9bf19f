/*
 * Compresses and decompresses zlib data with Deflater and Inflater; the String overloads encode or
 * decode with the given charset around the byte-array methods a(byte[]) and b(byte[]). Null or
 * empty input returns null, and each compression stores its output size in the static field a.
 */
package com.umeng.c.h.a;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class i {

    /**
     * Returns null for null or empty data rather than decoding an empty array.
     */
    public static String a(byte[] data, String charset) throws UnsupportedEncodingException,
            DataFormatException {
        byte[] inflated = b(data);
        if (inflated != null) {
            return new String(inflated, charset);
        }
        return null;
    }

    public static byte[] a(String content, String charset) throws IOException {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return a(content.getBytes(charset));
    }

    public static byte[] a(byte[] data) throws IOException {
        if (data == null || data.length <= 0) {
            return null;
        }

        // Create the compressor
        Deflater compresser = new Deflater();

        compresser.setInput(data);
        compresser.finish();

        // Create an expandable byte array to hold the compressed data.
        ByteArrayOutputStream bos = null;
        try {
            byte[] buf = new byte[8192];
            // Reset on each call, then summed over deflate() chunks of up to 8192 bytes.
            a = 0;

            bos = new ByteArrayOutputStream();
            while (!compresser.finished()) {
                int n = compresser.deflate(buf);
                a += n;
                bos.write(buf, 0, n);
            }
            compresser.end();
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
        return bos.toByteArray();
    }

    public static int a = 0;

    public static byte[] b(byte[] data) throws DataFormatException {
        if (data == null || data.length == 0) {
            return null;
        }
        // Create the decompressor and give it the data to decompress
        Inflater decompresser = new Inflater();
        decompresser.setInput(data, 0, data.length);

        // Create an expandable byte array to hold the decompressed data
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Decompress the data
        byte[] buf = new byte[1024];
        // All input is supplied up front, so needsInput() means it is used up; truncated data
        // returns what was inflated so far instead of throwing.
        while (!decompresser.needsInput() && !decompresser.finished()) {
            int count = decompresser.inflate(buf);
            // A stream that needs a preset dictionary is refused.
            if (decompresser.needsDictionary()) {
                throw new DataFormatException("a preset dictionary is needed");
            }
            bos.write(buf, 0, count);
        }

        decompresser.end();

        return bos.toByteArray();
    }

}
