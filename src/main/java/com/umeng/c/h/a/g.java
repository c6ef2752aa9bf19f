/*
 * Wraps android.util.Log for debug output that stays silent unless the public flag a is set.
 * Constants c through g select verbose, debug, info, warn and error. Every public overload ends in
 * one of the five (tag, content, throwable) methods, which check the flag and pass the level to
 * private a(int, ...). That method writes the content in 2000-character chunks and then the
 * throwable's stack trace as rendered by f(Throwable). Several overloads route to a level other
 * than their own letter, so check the target before changing one.
 */
package com.umeng.c.h.a;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

public class g {

    private g() {// can't instance
    }

    /**
     * Master switch read by each level method; it is false by default, so nothing is logged until
     * it is set.
     */
    public static boolean a = false;

    /**
     * Tag used by the overloads that take no tag.
     */
    private static String b = "ULog";

    /**
     * Level codes passed to the private a(int, ...), from 1 for verbose up to 5 for error.
     */
    private final static int c = 1;

    private final static int d = 2;

    private final static int e = 3;

    private final static int f = 4;

    private final static int g = 5;

    /**
     * Maximum number of characters per log entry; longer content is split.
     */
    private static int h = 2000;

    private static void a(int logLevel, String tag, String content, Throwable throwable) {
        if (!TextUtils.isEmpty(content)) {
            int stringLength = content.length();
            // Example with 4500 characters: the first entries cover 0..2000 and 2000..4000, then
            // 4000..4500 hits the stringLength <= endIndex branch and the loop breaks, giving
            // three entries.
            int beginIndex = 0;
            int endIndex = h;
            int loopCount = 0;// 最多层数
            // At most 100 chunks are written, so content past 200000 characters is not logged.
            while (loopCount < 100) {
                if (stringLength <= endIndex) {
                    switch (logLevel) {
                        case c:
                            Log.v(tag, content.substring(beginIndex, stringLength));
                            break;
                        case d:
                            Log.d(tag, content.substring(beginIndex, stringLength));
                            break;
                        case e:
                            Log.i(tag, content.substring(beginIndex, stringLength));
                            break;
                        case f:
                            Log.w(tag, content.substring(beginIndex, stringLength));
                            break;
                        case g:
                            Log.e(tag, content.substring(beginIndex, stringLength));
                            break;
                        // An unknown level writes nothing here, but the loop still advances.
                        default:
                            break;
                    }
                    break;
                } else {
                    switch (logLevel) {
                        case c:
                            Log.v(tag, content.substring(beginIndex, endIndex));
                            break;
                        case d:
                            Log.d(tag, content.substring(beginIndex, endIndex));
                            break;
                        case e:
                            Log.i(tag, content.substring(beginIndex, endIndex));
                            break;
                        case f:
                            Log.w(tag, content.substring(beginIndex, endIndex));
                            break;
                        case g:
                            Log.e(tag, content.substring(beginIndex, endIndex));
                            break;
                        default:
                            break;
                    }
                    beginIndex = endIndex;
                    endIndex += h;
                }
                loopCount++;
            }
        }
        // The stack trace goes in a separate entry after all content chunks, and is skipped when f
        // returns an empty string.
        if (throwable != null) {
            String throwableString = f(throwable);
            if (!TextUtils.isEmpty(throwableString)) {
                switch (logLevel) {
                    case c:
                        Log.v(tag, throwableString);
                        break;
                    case d:
                        Log.d(tag, throwableString);
                        break;
                    case e:
                        Log.i(tag, throwableString);
                        break;
                    case f:
                        Log.w(tag, throwableString);
                        break;
                    case g:
                        Log.e(tag, throwableString);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static void a(String content) {
        a(b, content, null);
    }

    public static void a(String tag, String content, Throwable throwable) {
        if (a)
            a(c, tag, content, throwable);
    }

    /**
     * Logs at info level through c(tag, content, throwable), not at verbose.
     */
    public static void a(String content, Throwable throwable) {
        c(b, content, throwable);
    }

    /**
     * Both branches log at info. Without a % the format string becomes the tag and the first
     * argument, cast to String, becomes the content; a missing or non-String argument throws, and
     * that failure is caught and logged at error level through e(Throwable).
     */
    public static void a(String format, Object... args) {
        try {
            if (format.contains("%")) {
                String message = new Formatter().format(format, args).toString();
                c(b, message, null);
            } else {
                c(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            e(e);
        }
    }

    /**
     * Info level, stack trace only.
     */
    public static void a(Throwable throwable) {
        c(b, null, throwable);
    }

    public static void a(Locale locale, String format, Object... args) {
        try {
            String message = new Formatter(locale).format(format, args).toString();
            c(b, message, null);
        } catch (Throwable e) {
            e(e);
        }
    }

    public static void b(String content) {
        b(b, content, null);
    }

    public static void b(String tag, String content, Throwable throwable) {
        if (a)
            a(d, tag, content, throwable);
    }

    /**
     * Logs at verbose level through a(tag, content, throwable).
     */
    public static void b(String content, Throwable throwable) {
        a(b, content, throwable);
    }

    /**
     * Both branches log at debug level; without a % the format is the tag and args[0] is the
     * content.
     */
    public static void b(String format, Object... args) {
        try {
            if (format.contains("%")) {
                String message = new Formatter().format(format, args).toString();
                b(b, message, null);
            } else {
                b(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            e(e);
        }
    }

    /**
     * Verbose level, stack trace only.
     */
    public static void b(Throwable throwable) {
        a(b, null, throwable);
    }

    public static void b(Locale locale, String format, Object... args) {
        try {
            String message = new Formatter(locale).format(format, args).toString();
            b(b, message, null);
        } catch (Throwable e) {
            e(e);
        }
    }

    public static void c(String content) {
        c(b, content, null);
    }

    public static void c(String tag, String content, Throwable throwable) {
        if (a)
            a(e, tag, content, throwable);
    }

    /**
     * Warn level, through d(tag, content, throwable).
     */
    public static void c(String content, Throwable throwable) {
        d(b, content, throwable);
    }

    /**
     * Both branches log at error level via e(tag, content, throwable); without a % the format is
     * the tag.
     */
    public static void c(String format, Object... args) {
        try {
            if (format.contains("%")) {
                String message = new Formatter().format(format, args).toString();
                e(b, message, null);
            } else {
                e(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            e(e);
        }
    }

    /**
     * Warn level, stack trace only.
     */
    public static void c(Throwable throwable) {
        d(b, null, throwable);
    }

    /**
     * Logs at error level.
     */
    public static void c(Locale locale, String format, Object... args) {
        try {
            String message = new Formatter(locale).format(format, args).toString();
            e(b, message, null);
        } catch (Throwable e) {
            e(e);
        }
    }

    public static void d(String content) {
        d(b, content, null);
    }

    public static void d(String tag, String content, Throwable throwable) {
        if (a)
            a(f, tag, content, throwable);
    }

    /**
     * Debug level, through b(tag, content, throwable).
     */
    public static void d(String content, Throwable throwable) {
        b(b, content, throwable);
    }

    /**
     * Both branches log at verbose level; without a % the format is the tag.
     */
    public static void d(String format, Object... args) {
        try {
            if (format.contains("%")) {
                String message = new Formatter().format(format, args).toString();
                a(b, message, null);
            } else {
                a(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            e(e);
        }
    }

    /**
     * Debug level, stack trace only.
     */
    public static void d(Throwable throwable) {
        b(b, null, throwable);
    }

    /**
     * Logs at verbose level through a(tag, ...).
     */
    public static void d(Locale locale, String format, Object... args) {
        try {
            String message = new Formatter(locale).format(format, args).toString();
            a(b, message, null);
        } catch (Throwable e) {
            e(e);
        }
    }

    public static void e(String content) {
        e(b, content, null);
    }

    public static void e(String tag, String content, Throwable throwable) {
        if (a)
            a(g, tag, content, throwable);
    }

    public static void e(String content, Throwable throwable) {
        e(b, content, throwable);
    }

    /**
     * Both branches log at warn level; without a % the format is the tag.
     */
    public static void e(String format, Object... args) {
        try {
            if (format.contains("%")) {
                String message = new Formatter().format(format, args).toString();
                d(b, message, null);
            } else {
                d(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            e(e);
        }
    }

    /**
     * Error level, stack trace only; it also receives the failures caught by the formatting
     * overloads.
     */
    public static void e(Throwable throwable) {
        e(b, null, throwable);
    }

    /**
     * Logs at warn level.
     */
    public static void e(Locale locale, String format, Object... args) {
        try {
            String message = new Formatter(locale).format(format, args).toString();
            d(b, message, null);
        } catch (Throwable e) {
            e(e);
        }
    }

    /**
     * Renders printStackTrace into a String; if that throws, including for a null argument, the
     * method returns an empty string.
     */
    public static String f(Throwable th) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            th.printStackTrace(pw);
            pw.flush();
            sw.flush();
            return sw.toString();
        } catch (Throwable e) {
        } finally {
            // Closing the StringWriter after toString() has been taken does not change the
            // returned text.
            try {
                if (sw != null)
                    sw.close();
            } catch (Throwable e) {
            }
            if (pw != null)
                pw.close();
        }
        return "";
    }

}
