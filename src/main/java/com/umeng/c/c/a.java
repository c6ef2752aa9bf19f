/*
 * Reads two send times, in milliseconds, from the private preferences file named by a; each getter
 * gives 0 when its key was never written.
 */
package com.umeng.c.c;

import android.content.Context;
import android.content.SharedPreferences;

public class a {

    private static final String a = "umeng_send";

    private static SharedPreferences a(Context context) {
        return context.getSharedPreferences(a, Context.MODE_PRIVATE);
    }

    /**
     * @return 上次成功发送的时间(毫秒)，未发送过为0
     */
    public static long b(Context context) {
        return a(context).getLong("last_sent", 0);
    }

    /**
     * @return 上次实时发送的时间(毫秒)，未发送过为0
     */
    public static long c(Context context) {
        return a(context).getLong("last_instant_sent", 0);
    }
}
