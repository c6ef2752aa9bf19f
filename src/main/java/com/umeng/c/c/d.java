/*
 * Holds the application context statically; a() returns null until a(Context) has run.
 */
package com.umeng.c.c;

import android.content.Context;

public class d {

    private static Context a = null;

    /**
     * 应用启动时传入 Context (保存 application context)
     */
    public static void a(Context context) {
        a = context.getApplicationContext();
    }

    public static Context a() {
        return a;
    }
}
